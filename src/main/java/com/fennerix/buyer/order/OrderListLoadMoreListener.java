package com.fennerix.buyer.order;

import com.fennerix.zhaobulibrary.view.Retryable;

/**
 * Fires when the list reaches its end and asks the loader for the next page.
 */
class OrderListLoadMoreListener implements Retryable {
	final OrderListFragment outer;

	OrderListLoadMoreListener(OrderListFragment outer) {
		this.outer = outer;
	}

	@Override
	public void retry() {
		outer.loader.loadMore();
	}
}
