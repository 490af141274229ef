/*
 * Shows a list of strings, one per row, in the setting-index item layout. The inflater is created
 * once from the context, and each row's text view is cached in a StringViewHolder kept in the view
 * tag. The list is used as passed, and no setter replaces it.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennerix.buyer.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> items;
	LayoutInflater inflater;

	public StringListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.view_setting_index_item, null);
			holder = new StringViewHolder(this);
			holder.textView = (TextView)convertView.findViewById(R.id.set_index);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder)convertView.getTag();
		}
		
		// Every bind sets the text, so a recycled row never keeps an earlier string.
		holder.textView.setText(items.get(position));
		return convertView;
	}

}
