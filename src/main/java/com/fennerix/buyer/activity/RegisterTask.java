/*
 * Creates the chat account off the UI thread and posts the outcome back to it: RegisterSuccessTask
 * on success, or RegisterFailTask with the exception on failure. The message strings are held here
 * for those tasks to show.
 */
package com.fennerix.buyer.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RegisterTask implements Runnable {
	final String username;
	final String successMessage;
	final String timeoutMessage;
	final String duplicateMessage;
	final String networkMessage;
	final String errorPrefix;
	final RegisterActivity registerActivity;

	RegisterTask(RegisterActivity registerActivity, String username, String successMessage, String timeoutMessage, String duplicateMessage, String networkMessage, String errorPrefix) {
		this.registerActivity = registerActivity;
		this.username = username;
		this.successMessage = successMessage;
		this.timeoutMessage = timeoutMessage;
		this.duplicateMessage = duplicateMessage;
		this.networkMessage = networkMessage;
		this.errorPrefix = errorPrefix;
	}

	@Override
	public void run() {
		try {
			// chatPassword is read from the activity when the task runs, not when it is built.
			EMChatManager.getInstance().createAccountOnServer(this.username, this.registerActivity.chatPassword);
			// Both outcomes go through runOnUiThread, because the follow-up tasks dismiss the
			// progress dialog, show toasts and finish the activity.
			this.registerActivity.runOnUiThread(new RegisterSuccessTask(this));
		} catch (EaseMobException e) {
			this.registerActivity.runOnUiThread(new RegisterFailTask(this, e));
		}
	}
}
