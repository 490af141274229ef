package com.fennerix.buyer.activity;

import com.fennerix.buyer.sqlite.ExpressDal;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

/**
 * Fills the courier list from the local table, or fetches it from the server when nothing is
 * stored.
 */
class ExpressListCallback extends EmptyCallback<ExpressDal.ExpressInfo> {
    ExpressListCallback(ExpressAty activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(List<ExpressDal.ExpressInfo> results) {
        super.onResults(results);
        // Both null and an empty result fetch from the server, and the current list is then left as
        // it was.
        if (results == null || results.size() == 0) {
            activity.fetchFromServer();
        } else {
            activity.expresses = results;
            activity.expressAdapter.setExpresses(activity.expresses);
        }
    }

    final ExpressAty activity;
}
