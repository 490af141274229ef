package com.fennerix.buyer.net;

import com.android.volley.VolleyError;

/**
 * Forwards a request error to the callback; without a callback the error is dropped.
 */
class ErrorCallback implements com.android.volley.p {

	final RequestCallback callback;

	final RequestHelper helper;

	ErrorCallback(RequestHelper requestHelper, RequestCallback requestCallback) {
		helper = requestHelper;
		callback = requestCallback;
	}

	@Override
	public void a(VolleyError error) {
		if (null != callback) {
			callback.onError(error);
		}
	}

}
