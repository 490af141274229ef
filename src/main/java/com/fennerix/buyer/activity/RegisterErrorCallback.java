/*
 * When a request fails, runs the base error handling, then cancels the countdown and calls
 * onFinish directly, because cancel alone does not run it; the count resets to zero at once.
 */
package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

class RegisterErrorCallback extends JsonRequestCallback {
	final RegisterActivity registerActivity;

	RegisterErrorCallback(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);

		this.registerActivity.countDownTimer.cancel();
		this.registerActivity.countDownTimer.onFinish();
	}
}
