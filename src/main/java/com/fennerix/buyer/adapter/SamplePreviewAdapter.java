/*
 * Shows samples read-only with the product's first picture, its name and a formatted composition
 * text. A row's views are looked up once and cached in a ProductViewHolder kept as the row's tag.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;

import java.util.List;

public class SamplePreviewAdapter extends BaseAdapter {
	private Context context;
	private List<SampleInfo> products;
	/**
	 * Holder of the row last bound; it is reassigned on every getView call.
	 */
	private ProductViewHolder viewHolder = null;
	/**
	 * Shared by all rows: full width and a fixed height.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Used as both the picture's width and its height.
	 */
	private int imagePadding;
	public int itemCount = 0;

	public SamplePreviewAdapter(List<SampleInfo> products,
			Context context) {
		this.products = products;
		this.context = context;
		imagePadding = context.getResources().getDimensionPixelOffset(
				R.dimen.favorites_padding);
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, context.getResources()
						.getDimensionPixelOffset(R.dimen.favorites_height));

	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.purchased_item_layout, null);

			convertView.setLayoutParams(itemLayoutParams);
			viewHolder = new ProductViewHolder();
			viewHolder.picView = (ImageView) convertView
					.findViewById(R.id.product_image_view);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.product_name_text_view);
			viewHolder.compositionView = (TextView)convertView.findViewById(R.id.product_composition_textview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductViewHolder) convertView.getTag();
		}
		ProductInfo info = products.get(position).getInfo();
		// The first entry of the comma-separated picture list is shown at its full path, not as a
		// thumbnail.
		String[] colors = info.getPicurl().split(",");
		ImageDisplayHelper.displaySized(viewHolder.picView, colors[0],
				imagePadding, imagePadding);
		viewHolder.nameView.setText(info.getName());
		// The composition is placed into the composition string resource rather than shown bare.
		viewHolder.compositionView.setText(context.getString(R.string.composition, info.getComposition()));
		return convertView;
	}

}
