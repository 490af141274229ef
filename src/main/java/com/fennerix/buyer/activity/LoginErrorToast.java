/*
 * Runs on the UI thread after a failed chat login. It closes the progress display and shows the
 * auth-failure text, followed either by the fixed login-denied text or by the SDK's own error
 * message.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.ToastUtils;

class LoginErrorToast implements Runnable {
    LoginErrorToast(LoginCallback callback, int errorCode, String errorMessage) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        callback.activity.dismissProgress();
        // Only code -1005 gets the fixed login-denied text. Every other code appends the message
        // passed in.
        if (errorCode == -1005) {
            ToastUtils.showToast(callback.activity.getString(R.string.msg_auth_failure)
                    + callback.activity.getString(R.string.msg_login_denied));
        } else {
            ToastUtils.showToast(callback.activity.getString(R.string.msg_auth_failure)
                    + errorMessage);
        }
    }

    final LoginCallback callback;

    final int errorCode;

    final String errorMessage;
}
