/*
 * Retryable hook that asks NeedProductAty's productLoader for the next page of products.
 */
package com.fennerix.buyer.need;

import com.fennerix.zhaobulibrary.view.Retryable;

class ProductLoadMoreListener implements Retryable {

	final NeedProductAty activity;

	ProductLoadMoreListener(NeedProductAty activity) {
		this.activity = activity;
	}

	@Override
	public void retry() {
		activity.productLoader.loadMore();
	}
}
