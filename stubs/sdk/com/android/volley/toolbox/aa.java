package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.l;
import com.android.volley.o;
import com.android.volley.p;
import com.android.volley.q;
import com.android.volley.r;

import java.util.Map;

/**
 * Stands in for the app's obfuscated Volley build: aa is a Request that tells a progress listener
 * how many bytes came in. Volley 1.0.19 reads the whole body before parsing, so the count is taken
 * when the body is parsed and reported as the request completes, just before the result. a(l) is
 * parseNetworkResponse and a_6 getHeaders.
 */
public abstract class aa<T> extends Request<T> {

	private final q<T> listener;

	private final r progress;

	private volatile long received;

	public aa(int method, String url, q<T> success, p error, r progress) {
		super(method, url, error);
		this.listener = success;
		this.progress = progress;
	}

	protected abstract o<T> a(l response);

	@Override
	protected final Response<T> parseNetworkResponse(NetworkResponse response) {
		received = response.data == null ? 0 : response.data.length;
		return a(new l(response)).response;
	}

	@Override
	protected void deliverResponse(T response) {
		if (progress != null) {
			progress.a(received, received);
		}
		if (listener != null) {
			listener.a(response);
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return a_6();
	}

	public Map<String, String> a_6() throws AuthFailureError {
		return super.getHeaders();
	}
}
