package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

/**
 * The server accepted the login: its answer is kept and the chat login runs under the user id;
 * completeLogin saves the account once that has succeeded too.
 */
class LoginResponseCallback extends JsonRequestCallback {
	final LoginActivity activity;

	LoginResponseCallback(LoginActivity activity) {
		this.activity = activity;
	}

	JSONObject reply;

	@Override
	public void onJsonSuccess(JSONObject json) {
		// Kept for saveAccount, which runs only after the chat login succeeds.
		reply = json;
		// Set before the chat login starts, so the activity knows the server step has passed.
		activity.serverLoggedIn = true;
		activity.loginChat(json.optString("uid"));
	}

	/** The account the server answered with; completeLogin saves it once the chat login has succeeded. */
	void saveAccount() {
		// Missing text fields come in as empty strings and missing numbers as 0. The amount gets
		// an explicit 0 default.
		AccountManager.getInstance(activity).saveAccount(activity.username, activity.password, reply.optString("uid"),
				reply.optString("token"), reply.optString("nicname"), reply.optString("avatar"),
				reply.optInt("daydemand"), reply.optInt("isdemand"), (float) reply.optDouble("amount", 0));
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.dismissProgress();
	}
}
