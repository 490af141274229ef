package com.fennerix.buyer.net;

import com.android.volley.AuthFailureError;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * String request that reports transfer progress and merges the spec's headers over a UTF-8 charset
 * default.
 */
class ApiStringRequest extends com.android.volley.toolbox.aa<String> {

	final RequestParams spec;

	final RequestCallback callback;

	final RequestHelper helper;

	ApiStringRequest(RequestHelper requestHelper, int requestMethod, String url, com.android.volley.q success, com.android.volley.p error,
			com.android.volley.r progress, RequestCallback requestCallback, RequestParams requestSpec) {
		super(requestMethod, url, success, error, progress);
		helper = requestHelper;
		callback = requestCallback;
		spec = requestSpec;
	}

	@Override
	protected com.android.volley.o<String> a(com.android.volley.l response) {
		String parsed = "";
		try {
			// Decodes the body with the charset named in the response headers.
			parsed = new String(response.a_3, com.android.volley.toolbox.k.a(response.a_4));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name falls back to the platform default charset.
			parsed = new String(response.a_3);
		} catch (NullPointerException npe) {
		}
		return com.android.volley.o.a(parsed, com.android.volley.toolbox.k.a(response));
	}

	@Override
	public void cancel() {
		super.cancel();
		if (null != callback) {
			callback.onCancel();
		}
	}

	@Override
	public Map<String, String> a_6() throws AuthFailureError {
		Map<String, String> headerMap = new HashMap<String, String>();
		// Put first so a "Charset" header in the spec replaces this default.
		headerMap.put("Charset", "UTF-8");
		headerMap.putAll(spec.getHeaders());
		return headerMap;
	}

}
