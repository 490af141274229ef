package com.fennerix.buyer.net;

import com.android.volley.VolleyError;

/**
 * A RequestCallback that does nothing; subclasses override what they need.
 */
public class DefaultRequestCallback implements RequestCallback {

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onProgress(long transferredBytes, long totalSize) {
	}

	@Override
	public void onCancel() {
	}
}
