/*
 * Volley error listener for saving the user profile. Whatever the error, it shows a short "save
 * failed" toast through the UserEditAty's application context.
 */
package com.fennerix.buyer.myinfo;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserEditErrorListener implements Response.ErrorListener {

	final UserEditAty activity;

	UserEditErrorListener(UserEditAty userEditActivity) {
		activity = userEditActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
	}

}
