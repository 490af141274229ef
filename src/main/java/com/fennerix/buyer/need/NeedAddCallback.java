/*
 * Turns the need upload result into NeedAddAty calls: success runs onUploadSuccess, or
 * onUploadFailed if that throws; a network error runs the base handler, then onUploadFailed.
 */
package com.fennerix.buyer.need;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class NeedAddCallback extends JsonRequestCallback {

	final NeedAddAty activity;

	NeedAddCallback(NeedAddAty aty) {
		this.activity = aty;
	}

	@Override
	public void onJsonSuccess(JSONObject jo) {
		try {
			activity.onUploadSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			activity.onUploadFailed();
		}
	}

	@Override
	public void onError(VolleyError e) {
		super.onError(e);
		activity.onUploadFailed();
	}
}
