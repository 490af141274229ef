package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one order row.
 */
public class OrderViewHolder {
	public ImageView picView;
	public TextView nameView;
	public TextView measureView;
	public TextView numView;
	public TextView priceView;
	public TextView subtotalView;
	public TextView colorView;
	public TextView detailView;
}
