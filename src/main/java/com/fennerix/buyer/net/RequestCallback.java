package com.fennerix.buyer.net;

import com.android.volley.VolleyError;

/**
 * Hears how a RequestHelper request ends; called on the main thread.
 */
public interface RequestCallback {

	/**
	 * response is the raw reply body, or the local path for a download.
	 */
	void onSuccess(String response);

	void onError(VolleyError error);

	void onProgress(long transferredBytes, long totalSize);

	void onCancel();
}
