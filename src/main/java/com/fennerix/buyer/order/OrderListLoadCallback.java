/*
 * Receives OrderLoader results for an OrderListFragment. After the SwipeDataCallback base has
 * handled them, it updates the fragment's orders field and switches between the list, the empty
 * state and the network-error state.
 */
package com.fennerix.buyer.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.paging.DataSetter;
import com.fennerix.buyer.paging.SwipeDataCallback;

import java.util.List;

class OrderListLoadCallback extends SwipeDataCallback<TotalOrderInfo> {
	final OrderListFragment fragment;

	OrderListLoadCallback(OrderListFragment fragment, DataSetter orderAdapter,
			SwipeRefreshLayout refreshLayout) {
		super(orderAdapter, refreshLayout);
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded(List<TotalOrderInfo> items, int action) {
		super.onDataLoaded(items, action);
		// The stored items let onDataError tell whether anything is already on screen.
		fragment.orders = items;
		// Re-enables swipe refresh, which onDataError turns off when nothing was loaded.
		fragment.refreshLayout.setEnabled(true);
		fragment.listView.setVisibility(View.VISIBLE);
		if (items == null || items.size() == 0) {
			// 进行空数据显示
			fragment.errorLayout.showError(2);
		} else {
			fragment.errorLayout.hide();
		}
	}

	@Override
	public void onDataError(final String message) {
		super.onDataError(message);
		// The network-error view replaces the list only when no orders have been loaded; otherwise
		// only the base handling runs and the list stays visible.
		if (fragment.orders == null || fragment.orders.size() == 0) {
			fragment.errorLayout.showNetError(fragment);
			fragment.listView.setVisibility(View.GONE);
			fragment.refreshLayout.setEnabled(false);
		}
	}
}
