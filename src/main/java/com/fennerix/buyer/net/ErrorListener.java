/*
 * Passes each Volley failure on to RequestCallback.onError; when the callback is null, the error
 * is dropped without any other handling.
 */
package com.fennerix.buyer.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {

	final RequestCallback callback;

	final RequestHelper helper;

	ErrorListener(RequestHelper requestHelper, RequestCallback requestCallback) {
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
