package com.fennerix.buyer.net;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.fennerix.buyer.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * For replies that are JSON objects: hands the parsed object to onJsonSuccess, and shows a failed
 * request as a toast, with the server's "message" when its error reply has one.
 */
public class JsonRequestCallback extends DefaultRequestCallback {

	@Override
	public void onSuccess(String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
			// A reply that is not a JSON object goes through onError; a ParseError has no network
			// response, so the generic toast shows.
			onError(new ParseError(e));
			return;
		}
		onJsonSuccess(json);
	}

	public void onJsonSuccess(JSONObject json) {
	}

	@Override
	public void onError(VolleyError error) {
		String message = null;
		if (error.networkResponse != null && error.networkResponse.data != null) {
			try {
				// The null fallback leaves message null when the key is missing, so the generic
				// string is shown.
				message = new JSONObject(new String(error.networkResponse.data, "UTF-8")).optString("message", null);
			} catch (Exception e) {
				// not a JSON reply
			}
		}
		if (message != null) {
			ToastUtils.showToast(message);
		} else {
			ToastUtils.showToast(R.string.network_connection_error);
		}
	}
}
