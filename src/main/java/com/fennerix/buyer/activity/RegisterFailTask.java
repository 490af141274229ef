/*
 * Runs on the UI thread after chat account creation fails. It dismisses the progress dialog and
 * shows one of RegisterTask's messages, chosen by the exception's error code.
 */
package com.fennerix.buyer.activity;

import com.easemob.exceptions.EaseMobException;
import com.fennerix.buyer.net.ToastUtils;

class RegisterFailTask implements Runnable {
	final EaseMobException exception;
	final RegisterTask registerTask;

	RegisterFailTask(RegisterTask registerTask, EaseMobException exception) {
		this.registerTask = registerTask;
		this.exception = exception;
	}

	@Override
	public void run() {
		this.registerTask.registerActivity.dismissProgress();
		int errorCode = this.exception.getErrorCode();
		// The three codes map in turn to the timeout, duplicate-user and network messages; any
		// other code shows errorPrefix followed by the exception's message.
		if (errorCode == -1001)
			ToastUtils.showToast(this.registerTask.timeoutMessage);
		else if (errorCode == -1015)
			ToastUtils.showToast(this.registerTask.duplicateMessage);
		else if (errorCode == -1021)
			ToastUtils.showToast(this.registerTask.networkMessage);
		else
			ToastUtils.showToast(this.registerTask.errorPrefix + this.exception.getMessage());
	}
}
