/*
 * Copies the field's text into RegisterActivity1's hint text view after every edit, so the view
 * keeps showing exactly what was typed, including when the field is emptied.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MirrorTextWatcher implements TextWatcher {
	final RegisterActivity1 registerActivity;

	MirrorTextWatcher(RegisterActivity1 registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		this.registerActivity.hintText.setText(s);
	}
}
