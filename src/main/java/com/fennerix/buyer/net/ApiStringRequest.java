/*
 * A progress-reporting Volley request that decodes the response body with the charset from its
 * headers, sends a Charset header merged with the spec's headers, and forwards cancellation to the
 * callback.
 */
package com.fennerix.buyer.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ProgressListener;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ProgressRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class ApiStringRequest extends ProgressRequest<String> {

	final RequestParams spec;

	final RequestCallback callback;

	final RequestHelper helper;

	ApiStringRequest(RequestHelper requestHelper, int requestMethod, String url, Response.Listener<String> success, Response.ErrorListener error,
			ProgressListener progress, RequestCallback requestCallback, RequestParams requestSpec) {
		super(requestMethod, url, success, error, progress);
		helper = requestHelper;
		callback = requestCallback;
		spec = requestSpec;
	}

	@Override
	protected Response<String> parseResponse(NetworkResponse response) {
		// Starts empty, so a NullPointerException while decoding still produces a successful
		// empty-string response.
		String parsed = "";
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// If the header names a charset Java does not support, the platform default charset is
			// used.
			parsed = new String(response.data);
		} catch (NullPointerException npe) {
		}
		// Cache entries come from the response headers, so the server's caching directives apply.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public void cancel() {
		super.cancel();
		if (null != callback) {
			callback.onCancel();
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headerMap = new HashMap<String, String>();
		// Charset is put first, so a spec header with the same key overrides it through putAll.
		headerMap.put("Charset", "UTF-8");
		headerMap.putAll(spec.getHeaders());
		return headerMap;
	}

}
