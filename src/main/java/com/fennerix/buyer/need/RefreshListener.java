/*
 * Pull-to-refresh handler for NeedListFragment that calls its loader's refresh.
 */
package com.fennerix.buyer.need;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NeedListFragment fragment;

	RefreshListener(NeedListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.loader.refresh();
	}
}
