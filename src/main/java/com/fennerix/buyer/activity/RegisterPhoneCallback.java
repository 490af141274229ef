/*
 * When the phone-number request succeeds, opens the next registration step in RegisterActivity1
 * with the number given at construction; the response body is not read.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class RegisterPhoneCallback extends JsonRequestCallback {
	final RegisterActivity1 registerActivity;
	final String tel;

	RegisterPhoneCallback(RegisterActivity1 registerActivity, String tel) {
		this.registerActivity = registerActivity;
		this.tel = tel;
	}

	@Override
	public void onJsonSuccess(JSONObject json) {
		this.registerActivity.openRegister(this.tel);
	}
}
