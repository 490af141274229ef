/*
 * Paging callback for the points list. A refresh and a load-more both hand the whole result list
 * to the PointsAty field, its adapter and refreshList. Both kinds of error go to reloadPoints with
 * their message, and onNoMore does nothing.
 */
package com.fennerix.buyer.myinfo;

import com.fennerix.buyer.entity.PointsInfo;
import com.fennerix.buyer.paging.ListCallback;

import java.util.List;

class PointsLoadListener implements ListCallback<PointsInfo> {

	final PointsAty activity;

	PointsLoadListener(PointsAty pointsActivity) {
		activity = pointsActivity;
	}

	@Override
	public void onRefreshed(List<PointsInfo> result, int newItemCount) {
		activity.pointsList = result;
		activity.adapter.setPoints(result);
		activity.refreshList();
	}

	@Override
	public void onRefreshError(String message) {
		activity.reloadPoints(message);
	}

	@Override
	public void onNoMore() {

	}

	@Override
	public void onLoadedMore(List<PointsInfo> result, int moreCount) {
		// The list is replaced, not appended to, so after this the screen shows exactly the items
		// in result.
		activity.pointsList = result;
		activity.adapter.setPoints(result);
		activity.refreshList();
	}

	@Override
	public void onLoadMoreError(String message) {
		activity.reloadPoints(message);
	}

}
