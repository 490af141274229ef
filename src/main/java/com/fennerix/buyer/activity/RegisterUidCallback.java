/*
 * Reads the uid from the server's reply and hands it to RegisterActivity.runInBackground. On
 * error, the progress dialog is dismissed before the base handler runs.
 */
package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterUidCallback extends JsonRequestCallback {
	final RegisterActivity registerActivity;

	RegisterUidCallback(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onJsonSuccess(JSONObject json) {
		String uid = null;
		try {
			uid = json.getString("uid");
		} catch (JSONException e) {
			// A missing uid is only logged, so runInBackground is still called, with null.
			e.printStackTrace();
		}
		this.registerActivity.runInBackground(uid);
	}

	@Override
	public void onError(VolleyError error) {
		this.registerActivity.dismissProgress();
		super.onError(error);
	}
}
