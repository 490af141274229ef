/*
 * Volley listener for the reply to a profile save. It reads the integer field "message" and shows
 * a "modified successfully" toast only when that value is 1; any other value shows nothing.
 */
package com.fennerix.buyer.myinfo;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UserEditSuccessListener implements Response.Listener<JSONObject> {

	final UserEditAty activity;

	UserEditSuccessListener(UserEditAty userEditActivity) {
		activity = userEditActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// getInt throws JSONException when the field is missing or is not a number. The
			// exception is caught and printed, so no toast appears.
			int msg = response.getInt("message");
			switch (msg) {
			case 1:
				Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
