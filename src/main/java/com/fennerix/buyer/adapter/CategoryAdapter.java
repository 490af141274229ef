/*
 * Supplies rows for a list of categories, each showing a category name and an icon fetched through
 * the shared Volley image loader. The list is held by reference and may be null, in which case the
 * adapter reports no rows; setCategories swaps the list and tells attached views to redraw. Row
 * views are recycled: a CategoryViewHolder kept in each view's tag means child lookups happen only
 * when a row is first inflated.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CategoryInfo;
import com.fennerix.buyer.net.DensityUtil;
import com.fennerix.buyer.net.VolleyManager;

import java.util.List;

public class CategoryAdapter extends BaseAdapter{
	private Context context;
	private List<CategoryInfo> categories;
	private int iconSize;
	
	public CategoryAdapter(Context context, List<CategoryInfo> categories) {
		this.context = context;
		this.categories = categories;
		// Icons are requested at this pixel size, converted from 79 dp for the screen density, so
		// Volley decodes a bitmap no larger than the square slot.
		this.iconSize = DensityUtil.dip2px(context, 79);
	}
	
	public void setCategories(List<CategoryInfo> categories) {
		this.categories = categories;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories == null ? null : categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_cat_index, null);
			holder = new CategoryViewHolder(this);
			holder.icon = (ImageView)convertView.findViewById(R.id.cat_head);
			holder.nameView = (TextView)convertView.findViewById(R.id.cat_name);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder)convertView.getTag();
		}
		
		// The default category drawable is shown while the icon loads and also if loading fails.
		VolleyManager.getImageLoader().get(categories.get(position).getIcon(), 
				ImageLoader.getImageListener(holder.icon,R.drawable.default_category,R.drawable.default_category),
				iconSize, 
				iconSize);
		holder.position = position;
		holder.nameView.setText(categories.get(position).getName());
		return convertView;
	}
}
