/*
 * Applies loader results to NeedListFragment after the base SwipeDataCallback handling: it stores
 * each delivered list in the fragment's orders field and chooses whether the list, an empty notice
 * or a network error is visible.
 */
package com.fennerix.buyer.need;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.paging.DataSetter;
import com.fennerix.buyer.paging.SwipeDataCallback;

import java.util.List;

class NeedListLoadCallback extends SwipeDataCallback<NeedOrderInfo> {

	final NeedListFragment fragment;

	NeedListLoadCallback(NeedListFragment fragment, DataSetter dataSetter, SwipeRefreshLayout refreshLayout) {
		super(dataSetter, refreshLayout);
		this.fragment = fragment;
	}
	
	@Override
	public void onDataLoaded(List<NeedOrderInfo> datas, int timestamp) {
		super.onDataLoaded(datas, timestamp);
		fragment.orders = datas;
		// Swipe and list are re-enabled here because onDataError may have turned them off; an
		// empty or null list then shows error state 4, and any other list hides the error layout.
		fragment.refreshLayout.setEnabled(true);
		fragment.listView.setVisibility(View.VISIBLE);
		// 刷新后显示无数据提示信息
		if (datas == null || datas.size() == 0) {
			fragment.errorLayout.showError(4);
		} else {
			fragment.errorLayout.hide();
		}
	}
	
	@Override
	public void onDataError(String msg) {
		super.onDataError(msg);
		// An error replaces the view only when no orders are held; with orders on screen the list
		// stays. Swiping stays disabled until a later load succeeds.
		if (fragment.orders == null || fragment.orders.size() == 0) {
			fragment.errorLayout.showNetError(fragment);
			fragment.listView.setVisibility(View.GONE);
			fragment.refreshLayout.setEnabled(false);
		}
	}
	
	@Override
	public void onMoreLoaded(List<NeedOrderInfo> datas, int timestamp) {
		super.onMoreLoaded(datas, timestamp);
		// Load-more also replaces the orders reference with the list the loader passes.
		fragment.orders = datas;
	}
}
