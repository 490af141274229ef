/*
 * Volley error listener that forwards each request error to the callback's onError, and quietly
 * ignores errors when no callback is set.
 */
package com.fennerix.buyer.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FailureListener implements Response.ErrorListener {

	final RequestCallback callback;

	final RequestHelper helper;

	FailureListener(RequestHelper requestHelper, RequestCallback requestCallback) {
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
