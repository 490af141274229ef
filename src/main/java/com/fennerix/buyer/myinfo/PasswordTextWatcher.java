/*
 * Asks PasswordAty to re-evaluate its submit button after every edit. Only afterTextChanged does
 * anything, so the check sees the field's final text.
 */
package com.fennerix.buyer.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {

	final PasswordAty activity;

	PasswordTextWatcher(PasswordAty passwordActivity) {
		activity = passwordActivity;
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
