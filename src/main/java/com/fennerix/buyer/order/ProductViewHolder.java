/*
 * Holds one product row's views, so getView can skip the lookups when it reuses a row.
 */
package com.fennerix.buyer.order;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	ImageView picture;
	TextView price;
	TextView name;
	TextView color;
	TextView count;
}
