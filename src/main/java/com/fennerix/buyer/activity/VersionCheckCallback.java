/*
 * Handles the version-check reply for SettingActivity. It hides the progress, then either reports
 * that the app is up to date when latest is 0, or shows the update dialog with the version name,
 * notes and download URL. Malformed JSON is only logged, so the user sees nothing beyond the
 * progress being hidden.
 */
package com.fennerix.buyer.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends JsonRequestCallback {
	final SettingActivity settingActivity;

	VersionCheckCallback(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onSuccess(String response) {
		this.settingActivity.hideProgress();
		try {
			JSONObject json = new JSONObject(response);
			int latest = json.getInt("latest");
			// Any non-zero latest means an update is offered, and the nested version object must
			// then hold vname, content and download.
			if (latest == 0) {
				Toast.makeText(this.settingActivity.getBaseContext(), R.string.setting_update_already, Toast.LENGTH_SHORT).show();
			} else {
				JSONObject versionInfo = json.getJSONObject("version");
				String version = versionInfo.getString("vname");
				String content = versionInfo.getString("content");
				String downloadUrl = versionInfo.getString("download");
				this.settingActivity.showUpdateDialog(version, content, downloadUrl);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		this.settingActivity.hideProgress();
	}
}
