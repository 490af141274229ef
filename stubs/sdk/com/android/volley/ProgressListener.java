package com.android.volley;

/**
 * Stands in for the transfer progress listener of a Volley build with progress reporting (Volley
 * 1.0.19 has none): told the bytes transferred and the total.
 */
public interface ProgressListener {

	void onProgress(long transferredBytes, long totalSize);
}
