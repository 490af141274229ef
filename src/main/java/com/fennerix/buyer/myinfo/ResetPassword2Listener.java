/*
 * Handles a successful reply to the second reset-password step: it toasts the reset-success
 * message and closes ResetPasswordAty2. Errors are left to JsonRequestCallback's own handling.
 */
package com.fennerix.buyer.myinfo;

import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.JsonRequestCallback;

class ResetPassword2Listener extends JsonRequestCallback {

	final ResetPasswordAty2 activity;

	ResetPassword2Listener(ResetPasswordAty2 resetPasswordActivity2) {
		activity = resetPasswordActivity2;
	}

	@Override
	public void onSuccess(String response) {
		Toast.makeText(activity.getBaseContext(), R.string.reset_password_success, Toast.LENGTH_SHORT).show();
		activity.finish();
	}

}
