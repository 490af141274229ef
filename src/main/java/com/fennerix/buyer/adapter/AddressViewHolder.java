/*
 * Plain holder of one address row's child views, found once and reused with the row; it has fields
 * and no logic.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one address row.
 */
public class AddressViewHolder {
	public ImageView defaultIcon;
	public TextView nameView;
	public TextView defaultLabel;
	public TextView defaultButton;
	public TextView phoneView;
	public TextView deleteView;
	public TextView addressView;
	public TextView detailView;
}
