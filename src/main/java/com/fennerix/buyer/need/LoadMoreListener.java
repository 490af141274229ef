/*
 * Retryable hook that makes NeedListFragment's loader fetch the next page of orders when the list
 * asks for more.
 */
package com.fennerix.buyer.need;

import com.fennerix.zhaobulibrary.view.Retryable;

class LoadMoreListener implements Retryable {

	final NeedListFragment fragment;

	LoadMoreListener(NeedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void retry() {
		fragment.loader.loadMore();
	}
}
