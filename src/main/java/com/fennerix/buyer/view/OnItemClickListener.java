/*
 * Callback for a click on a child view inside a parent, with its position.
 */
package com.fennerix.buyer.view;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {

	public void onItemClick(ViewGroup parent, View child, int position);

}
