package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.p;
import com.android.volley.q;

import java.util.Map;

/**
 * Stands in for the app's obfuscated Volley build: af is StringRequest, whose getParams and
 * getHeaders it names c_3 and a_6, so a subclass overriding those names feeds the real request.
 */
public class af extends StringRequest {

	public af(int method, String url, q<String> success, p error) {
		super(method, url, success, error);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return c_3();
	}

	protected Map<String, String> c_3() throws AuthFailureError {
		return super.getParams();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return a_6();
	}

	public Map<String, String> a_6() throws AuthFailureError {
		return super.getHeaders();
	}
}
