/*
 * Calls updateSubmitState on ResetPasswordAty2 after each change, so the submit control follows
 * the current input. The before-change and during-change hooks are left empty.
 */
package com.fennerix.buyer.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

class ResetPassword2TextWatcher implements TextWatcher {

	final ResetPasswordAty2 activity;

	ResetPassword2TextWatcher(ResetPasswordAty2 resetPasswordActivity2) {
		activity = resetPasswordActivity2;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}

}
