package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: v is VolleyLog, b its debug log.
 */
public class v {

	public static void b(String format, Object... args) {
		VolleyLog.d(format, args);
	}
}
