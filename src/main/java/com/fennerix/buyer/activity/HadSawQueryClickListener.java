/*
 * Runs a fresh query of the seen-sample list on a retry click. When no network is available it
 * only shows a toast. Otherwise it shows the loading state and reloads from the start.
 */
package com.fennerix.buyer.activity;

import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

class HadSawQueryClickListener implements View.OnClickListener {
    HadSawQueryClickListener(HadSawSampleAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isNetworkAvailable(activity.getBaseContext())) {
            ToastUtils.showToast(R.string.error_network_error);
        } else {
            activity.errorLayout.showLoading();
            activity.loader.refresh();
        }
    }

    final HadSawSampleAty activity;
}
