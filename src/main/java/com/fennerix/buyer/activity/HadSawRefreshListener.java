package com.fennerix.buyer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Connects pull-to-refresh to a reload of the list from the start. HadSawSampleCallback later
 * stops the spinner.
 */
class HadSawRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    HadSawRefreshListener(HadSawSampleAty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.refresh();
    }

    final HadSawSampleAty activity;
}
