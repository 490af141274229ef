/*
 * Pull-to-refresh handler that restarts NeedProductAty's product loading through
 * productLoader.refresh.
 */
package com.fennerix.buyer.need;

import android.support.v4.widget.SwipeRefreshLayout;

class ProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NeedProductAty activity;

	ProductRefreshListener(NeedProductAty activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.productLoader.refresh();
	}
}
