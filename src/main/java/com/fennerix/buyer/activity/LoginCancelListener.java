/*
 * Cancelling the login progress dialog clears loginRequested, which stops LoginCallback from
 * showing an error toast.
 */
package com.fennerix.buyer.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loginRequested = false;
    }

    final LoginActivity activity;
}
