/*
 * Lists delivery options by name and marks each one whose type is 1 with a check icon. Besides
 * drawing rows, getView records the last type-1 option it binds in selected, which getSelected
 * returns. That value therefore depends on which rows have been drawn, and it stays null until
 * such a row is bound. setExpresses ignores null; otherwise it swaps the list and redraws.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.sqlite.ExpressDal.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends BaseAdapter {
	private Context context;
	private List<ExpressInfo> expresses;
	private ExpressInfo selected;
	public ExpressAdapter(Context context, List<ExpressInfo> expresses) {
		this.context = context;
		this.expresses = expresses;
	}

	@Override
	public int getCount() {
		// The list must be non-null here; setExpresses never replaces it with null.
		return expresses.size();
	}

	public ExpressInfo getSelected() {
		return selected;
	}
	
	public void setExpresses(List<ExpressInfo> expresses) {
		if(expresses != null) {
			this.expresses = expresses;
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getItem(int position) {
		return expresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpressViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_logistics, null);
			holder = new ExpressViewHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.checkIcon = (ImageView)convertView.findViewById(R.id.selected_logistic_icon);
			holder.position = position;
			convertView.setTag(holder);
		} else {
			holder = (ExpressViewHolder)convertView.getTag();
		}
		
		ExpressInfo express = expresses.get(position);
		// If rows 0 and 2 both have type 1 and are drawn in that order, selected ends up as row
		// 2's option.
		if(express.getType() == 1) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			selected = express;
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(expresses.get(position).getName());
		return convertView;
	}
	
}
