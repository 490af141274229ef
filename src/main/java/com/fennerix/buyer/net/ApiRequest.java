/*
 * A Volley string request that takes its body parameters and headers from a RequestParams spec and
 * tells the RequestCallback when it is cancelled.
 */
package com.fennerix.buyer.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ApiRequest extends StringRequest {

	/**
	 * Set from the type argument, not requestMethod; getParams tests this value, not the method
	 * passed to the superclass.
	 */
	final int method;

	final RequestParams spec;

	final RequestCallback callback;

	final RequestHelper helper;

	ApiRequest(RequestHelper requestHelper, int requestMethod, String url, Response.Listener<String> success, Response.ErrorListener error,
			RequestCallback requestCallback, int type, RequestParams requestSpec) {
		super(requestMethod, url, success, error);
		helper = requestHelper;
		callback = requestCallback;
		method = type;
		spec = requestSpec;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Only POST and PUT send the spec's parameters; every other method uses the superclass
		// default.
		if (Method.POST == method || Method.PUT == method) {
			String tip = method == Method.POST ? "post->%s" : "put->%s";
			VolleyLog.d(tip, spec.getUrl() + ",params->" + spec.getParams().toString());
			return spec.getParams();
		} else {
			return super.getParams();
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return spec.getHeaders();
	}

	@Override
	public void cancel() {
		// The superclass is cancelled first, then the callback is told through onCancel.
		super.cancel();
		if (null != callback) {
			callback.onCancel();
		}
	}

}
