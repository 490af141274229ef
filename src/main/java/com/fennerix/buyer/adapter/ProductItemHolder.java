/*
 * Holds the views of one product_item row, filled once and stored in the row's tag by
 * ProductListAdapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductItemHolder {
	public TextView priceText;
	public TextView titleText;
	public ImageView photo;
	public ImageView shippingIcon;
	public ImageView badge;
}
