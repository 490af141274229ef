/*
 * Clears the password field whenever the username changes, so a password typed for one account is
 * not kept for another.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginUsernameWatcher implements TextWatcher {
    LoginUsernameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every edit, so typing two characters clears the password twice. The other
        // two hooks do nothing.
        activity.passwordInput.setText(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final LoginActivity activity;
}
