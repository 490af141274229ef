/*
 * Triggers load-more for the fragment's list; each retry asks the fragment's loader for the next
 * page.
 */
package com.fennerix.buyer.order;

import com.fennerix.zhaobulibrary.view.Retryable;

class OrderListLoadMoreListener implements Retryable {
	final OrderListFragment fragment;

	OrderListLoadMoreListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void retry() {
		fragment.loader.loadMore();
	}
}
