/*
 * Caches one delivery row's name and check views, its first bound position and owning adapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExpressViewHolder{
	int position;
	ImageView checkIcon;
	TextView nameView;
	final ExpressAdapter adapter;

	ExpressViewHolder(ExpressAdapter adapter) {
		this.adapter = adapter;
	}
}
