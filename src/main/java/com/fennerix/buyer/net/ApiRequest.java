package com.fennerix.buyer.net;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.af;

import java.util.Map;

/**
 * Request whose form body and headers come from the RequestParams spec rather than from the url
 * alone.
 */
class ApiRequest extends af {

	final int method;

	final RequestParams spec;

	final RequestCallback callback;

	final RequestHelper helper;

	ApiRequest(RequestHelper requestHelper, int requestMethod, String url, com.android.volley.q success, com.android.volley.p error,
			RequestCallback requestCallback, int type, RequestParams requestSpec) {
		super(requestMethod, url, success, error);
		helper = requestHelper;
		callback = requestCallback;
		method = type;
		spec = requestSpec;
	}

	@Override
	protected Map<String, String> c_3() throws AuthFailureError {
		// 1 = POST, 2 = PUT
		if (1 == method || 2 == method) {
			String tip = method == 1 ? "post->%s" : "put->%s";
			com.android.volley.v.b(tip, spec.getUrl() + ",params->" + spec.getParams().toString());
			return spec.getParams();
		} else {
			return super.c_3();
		}
	}

	@Override
	public Map<String, String> a_6() throws AuthFailureError {
		// Headers come only from the spec, so spec must never be null here.
		return spec.getHeaders();
	}

	@Override
	public void cancel() {
		// The callback hears onCancel after the parent has marked the request cancelled.
		super.cancel();
		if (null != callback) {
			callback.onCancel();
		}
	}

}
