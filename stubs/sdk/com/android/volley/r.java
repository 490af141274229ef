package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: the transfer progress listener of toolbox.aa
 * (Volley 1.0.19 has none), told the bytes transferred and the total.
 */
public interface r {

	void a(long transferredBytes, long totalSize);
}
