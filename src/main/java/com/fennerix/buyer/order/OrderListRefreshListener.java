/*
 * Handles pull-to-refresh by reloading through the fragment's loader; unlike
 * OrderListFragment.refresh, it does not show the loading layout.
 */
package com.fennerix.buyer.order;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderListFragment fragment;

	OrderListRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loader.refresh();
	}
}
