package com.fennerix.buyer.order;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe refresh reloads from the first page without showing the loading overlay.
 */
class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderListFragment outer;

	OrderListRefreshListener(OrderListFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onRefresh() {
		outer.loader.refresh();
	}
}
