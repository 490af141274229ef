package com.fennerix.buyer.net;

import java.util.Map;

/**
 * What a request sends: its url, form params and extra headers.
 */
public class RequestParams {
	private final String url;
	private final Map<String, String> params;
	private final Map<String, String> headers;

	/**
	 * The maps are stored as given, so later changes by the caller show through the getters.
	 */
	public RequestParams(String url, Map<String, String> params, Map<String, String> headers) {
		this.url = url;
		this.params = params;
		this.headers = headers;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}
}
