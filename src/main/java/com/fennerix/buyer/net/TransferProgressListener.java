/*
 * Relays each Volley progress update, transferred bytes and total size, to
 * RequestCallback.onProgress, and skips it when no callback was supplied.
 */
package com.fennerix.buyer.net;

class TransferProgressListener implements com.android.volley.ProgressListener {

	final RequestCallback callback;

	final RequestHelper helper;

	TransferProgressListener(RequestHelper requestHelper, RequestCallback requestCallback) {
		helper = requestHelper;
		callback = requestCallback;
	}

	@Override
	public void onProgress(long transferredBytes, long totalSize) {
		if (null != callback) {
			callback.onProgress(transferredBytes, totalSize);
		}
	}
}
