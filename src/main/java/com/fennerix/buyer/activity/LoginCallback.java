/*
 * Receives the chat SDK login result for the login screen. Success records the timing, marks chat
 * as logged in and completes the login. Failure records the error. It shows a toast only while the
 * login is still wanted, which LoginCancelListener clears. The toast is posted with runOnUiThread
 * so that it runs on the main thread.
 */
package com.fennerix.buyer.activity;

import com.easemob.EMCallBack;

class LoginCallback implements EMCallBack {
    LoginCallback(LoginActivity activity, long startTime) {
        this.activity = activity;
        // startTime comes from the caller and is passed back unchanged to the success and error
        // hooks.
        this.startTime = startTime;
    }

    @Override
    public void onSuccess() {
        activity.onLoginSuccess(startTime);
        activity.chatLoggedIn = true;
        activity.completeLogin();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        activity.onLoginError(startTime, code, message);
        // After the progress dialog is cancelled this is false, so a late error stays silent.
        if (activity.loginRequested) {
            activity.runOnUiThread(new LoginErrorToast(this, code, message));
        }
    }

    final LoginActivity activity;

    final long startTime;
}
