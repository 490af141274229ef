/*
 * Forwards each successful string response to the callback's onSuccess; with a null callback, the
 * response is discarded.
 */
package com.fennerix.buyer.net;

import com.android.volley.Response;

class TextSuccessListener implements Response.Listener<String> {

	final RequestCallback callback;

	final RequestHelper helper;

	TextSuccessListener(RequestHelper requestHelper, RequestCallback requestCallback) {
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
