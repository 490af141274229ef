/*
 * Puts the loaded samples on the sample-confirm screen by storing the list and binding a new
 * SamplePreviewAdapter built with the application context. Unlike the cart version, it computes no
 * total and loads no details.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.adapter.SamplePreviewAdapter;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

class SampleSureLoadCallback extends EmptyCallback<SampleInfo> {
    final SampleSureAty activity;

    SampleSureLoadCallback(SampleSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResults(List<SampleInfo> list) {
        super.onResults(list);
        activity.samples = list;
        activity.sampleAdapter = new SamplePreviewAdapter(activity.samples, activity.getApplicationContext());
        activity.sampleListLayout.setAdapter(activity.sampleAdapter);
    }
}
