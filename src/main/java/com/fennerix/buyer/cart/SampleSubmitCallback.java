/*
 * After a successful sample submission, deletes the submitted rows by sampleIds and posts
 * SampleUpdateEvent, so the samples tab reloads on its next resume or switch. It then shows a
 * toast and closes the screen; errors go only to the base handler.
 */
package com.fennerix.buyer.cart;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import com.fennerix.buyer.R;
import com.fennerix.buyer.event.SampleUpdateEvent;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class SampleSubmitCallback extends JsonRequestCallback {

    final SampleSureAty activity;
    SampleSubmitCallback(SampleSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        activity.sampleDao.delete(activity.sampleIds);
        EventBus.getDefault().post(new SampleUpdateEvent());
        activity.showToast(R.string.hint_submit_sample_success);
        activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
