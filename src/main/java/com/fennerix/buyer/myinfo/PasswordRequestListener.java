/*
 * Handles the JSON reply to a change-password request for a PasswordAty. On success it saves the
 * returned token together with the new password through AccountManager, shows a toast and closes
 * the activity. On error it lets the base class handle the error and only resets the activity's
 * submitting state.
 */
package com.fennerix.buyer.myinfo;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class PasswordRequestListener extends JsonRequestCallback {

	final PasswordAty activity;
	final String password;

	PasswordRequestListener(PasswordAty passwordActivity, String password) {
		activity = passwordActivity;
		this.password = password;
	}

	@Override
	public void onJsonSuccess(JSONObject response) {
		// Any exception while saving is printed and swallowed, so the reset below still runs and
		// the activity still finishes.
		try {
			String token = response.optString("token");
			AccountManager.getInstance(activity.getBaseContext()).saveToken(password, token);
			activity.showToast(R.string.modify_password_success);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Clearing submitting before updateSubmitState lets the button check see that the request
		// is over. onError repeats the same three steps.
		activity.submitting = false;
		activity.dismissProgress();
		activity.updateSubmitState();
		activity.finish();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.submitting = false;
		activity.dismissProgress();
		activity.updateSubmitState();
	}

}
