/*
 * Applies the paged loader's results to the seen-sample screen. Both the refresh and the load-more
 * paths replace the activity's list and the adapter's data outright. The data passed on load-more
 * must therefore be the whole list so far, not only the new page.
 */
package com.fennerix.buyer.activity;

import android.view.View;

import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.paging.ListCallback;

import java.util.List;

class HadSawSampleCallback implements ListCallback<HadSawSampleInfo> {
    HadSawSampleCallback(HadSawSampleAty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshed(List<HadSawSampleInfo> data, int total) {
        activity.samples = data;
        activity.sampleAdapter.setSamples(data);
        activity.stopRefreshing();
        activity.listView.setVisibility(View.VISIBLE);
        // A null or empty refresh result shows the empty-state error view while the list itself
        // stays visible.
        if (data == null || data.size() == 0) {
            activity.errorLayout.showError(8);
        } else {
            activity.errorLayout.hide();
        }
    }

    @Override
    public void onRefreshError(String message) {
        activity.onLoadFailed(message);
        // A refresh failure swaps the list for the network-error view only when nothing has been
        // loaded yet. Existing rows stay on screen and only onLoadFailed runs.
        if (activity.samples == null || activity.samples.size() == 0) {
            activity.errorLayout.showNetError(activity.clickListener);
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadedMore(List<HadSawSampleInfo> data, int total) {
        // This assigns rather than appends, so a single page passed here would drop the earlier
        // rows.
        activity.samples = data;
        activity.sampleAdapter.setSamples(data);
        activity.stopRefreshing();
    }

    @Override
    public void onLoadMoreError(String message) {
        activity.onLoadFailed(message);
    }

    @Override
    public void onNoMore() {

    }

    final HadSawSampleAty activity;
}
