/*
 * Click handler that starts the sample submission by calling submitSamples on the sample-confirm
 * activity.
 */
package com.fennerix.buyer.cart;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final SampleSureAty activity;
    SubmitClickListener(SampleSureAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSamples();
    }
}
