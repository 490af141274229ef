/*
 * Caches one category row's icon and name views, its bound position and owning adapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	int position;
	ImageView icon;
	TextView nameView;
	final CategoryAdapter adapter;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
