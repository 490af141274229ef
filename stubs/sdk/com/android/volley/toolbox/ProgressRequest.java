package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ProgressListener;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Stands in for the progress-reporting Request of a Volley build with progress reporting (Volley
 * 1.0.19 has none): a Request that tells a ProgressListener how many bytes came in. Volley 1.0.19
 * reads the whole body before parsing and hands it only to parseNetworkResponse, so this class keeps
 * that for itself, takes the count there and hands the response to parseResponse; the count is
 * reported as the request completes, just before the result.
 */
public abstract class ProgressRequest<T> extends Request<T> {

	private final Response.Listener<T> listener;

	private final ProgressListener progress;

	private volatile long received;

	public ProgressRequest(int method, String url, Response.Listener<T> success, Response.ErrorListener error,
			ProgressListener progress) {
		super(method, url, error);
		this.listener = success;
		this.progress = progress;
	}

	protected abstract Response<T> parseResponse(NetworkResponse response);

	@Override
	protected final Response<T> parseNetworkResponse(NetworkResponse response) {
		received = response.data == null ? 0 : response.data.length;
		return parseResponse(response);
	}

	@Override
	protected void deliverResponse(T response) {
		if (progress != null) {
			progress.onProgress(received, received);
		}
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
