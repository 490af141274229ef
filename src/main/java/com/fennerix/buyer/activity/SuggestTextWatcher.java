/*
 * Enables the submit button only when the text is longer than five characters, that is six or
 * more; shorter text, including after deletions, disables it again.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestTextWatcher implements TextWatcher {
	final SuggestAty suggestAty;

	SuggestTextWatcher(SuggestAty suggestAty) {
		this.suggestAty = suggestAty;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		this.suggestAty.submitButton.setEnabled(s.length() > 5);
	}
}
