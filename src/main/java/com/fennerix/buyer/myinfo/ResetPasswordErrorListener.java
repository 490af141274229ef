/*
 * Error callback for ResetPasswordAty's request. After the base error handling it stops the
 * countdown and then calls onFinish itself, because CountDownTimer.cancel does not call it. This
 * makes remaining drop to 0 at once.
 */
package com.fennerix.buyer.myinfo;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

class ResetPasswordErrorListener extends JsonRequestCallback {

	final ResetPasswordAty activity;

	ResetPasswordErrorListener(ResetPasswordAty resetPasswordActivity) {
		activity = resetPasswordActivity;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.countDownTimer.cancel();
		activity.countDownTimer.onFinish();
	}

}
