package com.fennerix.buyer.net;

/**
 * Hands a successful string response to the callback; a null callback means the result is dropped.
 */
class StringSuccessListener implements com.android.volley.q<String> {

	final RequestCallback callback;

	final RequestHelper helper;

	StringSuccessListener(RequestHelper requestHelper, RequestCallback requestCallback) {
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
