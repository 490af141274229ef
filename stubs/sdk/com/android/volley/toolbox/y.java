package com.android.volley.toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Stands in for the app's obfuscated Volley build: y is JsonObjectRequest, with its one
 * (method, url, body, listener, error listener) constructor.
 */
public class y extends JsonObjectRequest {

	public y(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
		super(method, url, body, listener, error);
	}
}
