/*
 * The settings screen routes its five rows through one onClick. Account editing, feedback and
 * about open other screens. Update checking shows a progress dialog and sends the version request.
 * Logout first asks for confirmation through a dialog whose OK goes to LogoutClickListener.
 * hideProgress, showUpdateDialog, downloadUpdate and logout are package-visible and are not called
 * inside this class. progressDialog is shared between checkUpdate and hideProgress.
 */
package com.fennerix.buyer.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.myinfo.UserEditAty;
import com.fennerix.buyer.net.RequestHelper;

import java.util.Map;

/**
 * 设置：账户设置、意见反馈、检查更新、关于我们、退出登录
 */
public class SettingActivity extends BaseActionbarActivity implements View.OnClickListener {
	private ProgressDialog progressDialog;

	/**
	 * Launches this screen from any Context that can start activities.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_setting);
		getSupportActionBar().setTitle(R.string.title_setting);
		findViewById(R.id.accountpannel).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
		findViewById(R.id.check_update).setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);
		findViewById(R.id.logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accountpannel:
			startActivity(new Intent(this, UserEditAty.class));
			break;
		case R.id.feedback:
			startActivity(new Intent(this, SuggestAty.class));
			break;
		case R.id.check_update:
			checkUpdate();
			break;
		case R.id.about:
			AboutActivity.start(this);
			break;
		case R.id.logout:
			// Cancel has a null listener and only closes the dialog; only the positive button
			// reaches LogoutClickListener.
			new AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(R.string.logout_hint)
					.setPositiveButton(R.string.ok, new LogoutClickListener(this))
					.setNegativeButton(R.string.cancel, null).show();
			break;
		}
	}

	/**
	 * Sends the installed version code; the reply says whether a newer one exists.
	 */
	private void checkUpdate() {
		// The dialog is kept in progressDialog so that hideProgress can close it later.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.check_update_ing));
		Map<String, String> params = RequestHelper.newParams();
		try {
			// If the package info cannot be read, the request is still sent, just without the
			// version parameter.
			params.put("version", String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		RequestHelper.getInstance(this).get(RequestBuilder.VERSION_URL, params, new VersionCheckCallback(this));
	}

	final void hideProgress() {
		// Skipped when no check has started yet or when the screen is already finishing.
		if (progressDialog != null && !isFinishing()) {
			progressDialog.dismiss();
		}
	}

	final void showUpdateDialog(String version, String content, String downloadUrl) {
		new AlertDialog.Builder(this).setTitle(getString(R.string.update) + " " + version).setMessage(content)
				.setPositiveButton(R.string.update, new UpdateConfirmClickListener(this, downloadUrl))
				.setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * The download is handed to the system, which fetches and installs the package.
	 */
	final void downloadUpdate(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	final void logout() {
		// The application-wide logout runs first; finish then ends only this screen.
		MyApplication.getInstance().logout();
		finish();
	}
}
