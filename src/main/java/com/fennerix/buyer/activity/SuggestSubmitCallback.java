/*
 * Completes a feedback submission. Success hides the progress, shows a confirmation toast and
 * closes SuggestAty; an error runs the base handling and hides the progress, leaving the screen
 * open.
 */
package com.fennerix.buyer.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.net.JsonRequestCallback;

class SuggestSubmitCallback extends JsonRequestCallback {
	final SuggestAty suggestAty;

	SuggestSubmitCallback(SuggestAty suggestAty) {
		this.suggestAty = suggestAty;
	}

	@Override
	public void onSuccess(String response) {
		this.suggestAty.hideProgress();
		Toast.makeText(this.suggestAty.getBaseContext(), R.string.suggest_success, Toast.LENGTH_SHORT).show();
		this.suggestAty.finish();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		this.suggestAty.hideProgress();
	}
}
