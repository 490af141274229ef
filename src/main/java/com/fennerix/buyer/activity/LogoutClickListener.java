/*
 * Dialog button handler that runs SettingActivity.logout whichever button it is attached to, since
 * which is not checked.
 */
package com.fennerix.buyer.activity;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final SettingActivity settingActivity;

	LogoutClickListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.settingActivity.logout();
	}
}
