/*
 * Volley success listener that hands each decoded string response to RequestCallback.onSuccess,
 * and ignores the response when no callback is set.
 */
package com.fennerix.buyer.net;

import com.android.volley.Response;

class StringSuccessListener implements Response.Listener<String> {

	final RequestCallback callback;

	final RequestHelper helper;

	StringSuccessListener(RequestHelper requestHelper, RequestCallback requestCallback) {
		helper = requestHelper;
		callback = requestCallback;
	}

	@Override
	public void onResponse(String response) {
		if (null != callback) {
			callback.onSuccess(response);
		}
	}

}
