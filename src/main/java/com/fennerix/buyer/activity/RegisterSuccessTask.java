package com.fennerix.buyer.activity;

import android.app.Activity;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.net.ToastUtils;

/**
 * On the UI thread: stores the registered phone number as the user id (the login screen prefills
 * it), reports success and closes the screen with RESULT_OK.
 */
class RegisterSuccessTask implements Runnable {
	final RegisterTask registerTask;

	RegisterSuccessTask(RegisterTask registerTask) {
		this.registerTask = registerTask;
	}

	@Override
	public void run() {
		this.registerTask.registerActivity.dismissProgress();
		MyApplication.getInstance().setUserId(this.registerTask.registerActivity.tel);
		ToastUtils.showToast(this.registerTask.successMessage);
		this.registerTask.registerActivity.setResult(Activity.RESULT_OK);
		this.registerTask.registerActivity.finish();
	}
}
