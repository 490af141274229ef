package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

/**
 * The server accepted the login: the account is saved, then the chat login runs under the user id;
 * completeLogin acts once that has answered too.
 */
class LoginResponseCallback extends JsonRequestCallback {
	final LoginActivity activity;

	LoginResponseCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonSuccess(JSONObject json) {
		String uid = json.optString("uid");
		AccountManager.getInstance(activity).saveAccount(activity.username, activity.password, uid,
				json.optString("token"), json.optString("nicname"), json.optString("avatar"),
				json.optInt("daydemand"), json.optInt("isdemand"), (float) json.optDouble("amount", 0));
		activity.loginFinished = true;
		activity.loginChat(uid);
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.dismissProgress();
	}
}
