package com.fennerix.buyer.net;

/**
 * Hands the decoded text body to the callback when one was given.
 */
class TextSuccessListener implements com.android.volley.q<String> {

	final RequestCallback callback;

	final RequestHelper helper;

	TextSuccessListener(RequestHelper requestHelper, RequestCallback requestCallback) {
		helper = requestHelper;
		callback = requestCallback;
	}

	@Override
	public void a(String response) {
		if (null != callback) {
			callback.onSuccess(response);
		}
	}

}
