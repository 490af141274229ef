package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: p is Response.ErrorListener, with a(VolleyError)
 * as its callback.
 */
public interface p extends Response.ErrorListener {

	void a(VolleyError error);

	@Override
	default void onErrorResponse(VolleyError error) {
		a(error);
	}
}
