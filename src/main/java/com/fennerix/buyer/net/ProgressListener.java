/*
 * Passes Volley transfer progress, in bytes sent or received and the total size, on to the
 * callback's onProgress, if one exists.
 */
package com.fennerix.buyer.net;

class ProgressListener implements com.android.volley.ProgressListener {

	final RequestCallback callback;

	final RequestHelper helper;

	ProgressListener(RequestHelper requestHelper, RequestCallback requestCallback) {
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
