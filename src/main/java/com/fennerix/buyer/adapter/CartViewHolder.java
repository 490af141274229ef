/*
 * Caches the views of one editable cart row, which getView reuses when the row is recycled.
 */
package com.fennerix.buyer.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class CartViewHolder {
	public ImageView checkBox;
	public ImageView picView,increaseButton,decreaseButton;
	public EditText quantityEdit;
	public TextView nameView,colorView,priceView;
}
