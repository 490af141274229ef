package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: o is Response. Volley's Response cannot be
 * subclassed (private constructors), so o holds the real one.
 */
public class o<T> {

	public final Response<T> response;

	private o(Response<T> response) {
		this.response = response;
	}

	/** Response.success */
	public static <T> o<T> a(T result, Cache.Entry cacheEntry) {
		return new o<T>(Response.success(result, cacheEntry));
	}
}
