package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.l;

import java.util.Map;

/**
 * Stands in for the app's obfuscated Volley build: k is HttpHeaderParser.
 */
public class k {

	/** parseCharset */
	public static String a(Map<String, String> headers) {
		return HttpHeaderParser.parseCharset(headers);
	}

	/** parseCacheHeaders */
	public static Cache.Entry a(l response) {
		return HttpHeaderParser.parseCacheHeaders(response);
	}
}
