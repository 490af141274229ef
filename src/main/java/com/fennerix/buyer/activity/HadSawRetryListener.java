/*
 * On retry it requests the next page rather than reloading from the start.
 */
package com.fennerix.buyer.activity;

import com.fennerix.zhaobulibrary.view.Retryable;

class HadSawRetryListener implements Retryable {
    HadSawRetryListener(HadSawSampleAty activity) {
        this.activity = activity;
    }

    @Override
    public void retry() {
        activity.loader.loadMore();
    }

    final HadSawSampleAty activity;
}
