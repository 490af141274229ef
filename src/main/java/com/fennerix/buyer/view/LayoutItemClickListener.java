/*
 * Forwards a click on one child of a LinearAdapterLayout to that layout's itemListener, passing
 * the position fixed when the listener was built.
 */
package com.fennerix.buyer.view;

import android.view.View;

class LayoutItemClickListener implements View.OnClickListener {

	final LinearAdapterLayout layout;

	final int position;

	LayoutItemClickListener(LinearAdapterLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.layout.itemListener != null) {
			this.layout.itemListener.onItemClick(this.layout, v, this.position);
		}
	}

}
