/*
 * Volley error listener that passes each request failure to the RequestCallback's onError, and
 * does nothing when no callback was given.
 */
package com.fennerix.buyer.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorCallback implements Response.ErrorListener {

	final RequestCallback callback;

	final RequestHelper helper;

	ErrorCallback(RequestHelper requestHelper, RequestCallback requestCallback) {
		helper = requestHelper;
		callback = requestCallback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (null != callback) {
			callback.onError(error);
		}
	}

}
