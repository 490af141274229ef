/*
 * Caches the picture, name and composition views of one sample preview row.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder {
	ImageView picView;
	TextView nameView;
	TextView compositionView;
}
