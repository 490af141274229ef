package com.android.volley;

/**
 * Stands in for the app's obfuscated Volley build: q is Response.Listener, with a(T) as its
 * callback, so a q can be handed wherever real Volley wants a Listener.
 */
public interface q<T> extends Response.Listener<T> {

	void a(T response);

	@Override
	default void onResponse(T response) {
		a(response);
	}
}
