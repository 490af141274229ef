/*
 * Retry hook for the points list that asks the activity's loader for the next page through
 * loadMore, not for a refresh.
 */
package com.fennerix.buyer.myinfo;

import com.fennerix.zhaobulibrary.view.Retryable;

class PointsRetryListener implements Retryable {

	final PointsAty activity;

	PointsRetryListener(PointsAty pointsActivity) {
		activity = pointsActivity;
	}

	@Override
	public void retry() {
		activity.loader.loadMore();
	}

}
