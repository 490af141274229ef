/*
 * Uses the same result handling as NeedListLoadCallback for NeedProductAty's productList, grid and
 * refresh layout: successful loads store the list, and errors take over the screen only when no
 * products are held. It has no load-more override, so productList changes only on refresh results.
 */
package com.fennerix.buyer.need;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.paging.DataSetter;
import com.fennerix.buyer.paging.SwipeDataCallback;

import java.util.List;

class NeedProductLoadCallback extends SwipeDataCallback<WrapProductInfo> {

	final NeedProductAty activity;

	NeedProductLoadCallback(NeedProductAty activity, DataSetter dataSetter, SwipeRefreshLayout refreshLayout) {
		super(dataSetter, refreshLayout);
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(List<WrapProductInfo> datas, int timestamp) {
		super.onDataLoaded(datas, timestamp);
		activity.productList = datas;
		activity.refreshLayout.setEnabled(true);
		activity.gridView.setVisibility(View.VISIBLE);
		// 刷新后显示无数据提示信息
		if (datas == null || datas.size() == 0) {
			// Error state 3 marks an empty product list here, where the order list uses 4.
			activity.errorLayout.showError(3);
		} else {
			activity.errorLayout.hide();
		}
	}

	@Override
	public void onDataError(String msg) {
		super.onDataError(msg);
		if (activity.productList == null || activity.productList.size() == 0) {
			activity.errorLayout.showNetError(activity);
			activity.gridView.setVisibility(View.GONE);
			activity.refreshLayout.setEnabled(false);
		}
	}
}
