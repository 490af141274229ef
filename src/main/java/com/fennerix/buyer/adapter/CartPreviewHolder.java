/*
 * Caches the views of one read-only cart row so a recycled row skips the lookups.
 */
package com.fennerix.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CartPreviewHolder {
	ImageView picView;
	TextView nameView;
	TextView colorView;
	TextView priceView;
	TextView numView;
	View selectArea;
}
