/*
 * Confirm handler for the update dialog. It checks for a network connection first and, without
 * one, shows the update-failed toast; otherwise it starts downloading the update from the URL
 * given at construction.
 */
package com.fennerix.buyer.activity;

import android.content.DialogInterface;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
	final SettingActivity settingActivity;
	final String downloadUrl;

	UpdateConfirmClickListener(SettingActivity settingActivity, String downloadUrl) {
		this.settingActivity = settingActivity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is not checked, so this runs for whichever button it is attached to.
		if (!NetworkUtil.isNetworkAvailable(this.settingActivity.getBaseContext()))
			ToastUtils.showToast(R.string.setting_update_fail);
		else
			this.settingActivity.downloadUpdate(this.downloadUrl);
	}
}
