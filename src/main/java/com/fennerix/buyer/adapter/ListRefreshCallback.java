/*
 * On a successful response, redraws the owning OrderListAdapter; errors are ignored and the list
 * stays as it was.
 */
package com.fennerix.buyer.adapter;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.DefaultRequestCallback;

class ListRefreshCallback extends DefaultRequestCallback {
	final OrderListAdapter owner;

	ListRefreshCallback(OrderListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onError(VolleyError error) {
		// nothing
	}

	@Override
	public void onSuccess(String response) {
		owner.notifyDataSetChanged();
	}
}
