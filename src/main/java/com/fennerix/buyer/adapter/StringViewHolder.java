/*
 * Caches a string row's text view and its owning adapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.TextView;

public class StringViewHolder {
	
	TextView textView;
	final StringListAdapter owner;
	
	public StringViewHolder(StringListAdapter owner) {
		this.owner = owner;
	}
}
