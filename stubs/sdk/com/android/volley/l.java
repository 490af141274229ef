package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: l is NetworkResponse, whose data and headers
 * it names a_3 and a_4.
 */
public class l extends NetworkResponse {

	public final byte[] a_3;

	public final java.util.Map<String, String> a_4;

	public l(NetworkResponse response) {
		super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
		a_3 = data;
		a_4 = headers;
	}
}
