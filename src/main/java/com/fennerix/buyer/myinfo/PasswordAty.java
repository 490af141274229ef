/*
 * Lets a user change their password. One text watcher keeps the submit button enabled only while
 * all three fields have text and no request is pending. submit checks each rule in turn and shows
 * a toast for the first that fails; otherwise it posts the change and blocks the screen with a
 * non-cancelable progress dialog. submitting, updateSubmitState and dismissProgress are
 * package-visible, so other classes in this package can reset that state after a reply.
 */
package com.fennerix.buyer.myinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class PasswordAty extends BaseActionbarActivity implements View.OnClickListener {
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmEdit;
    private TextView submitButton;
    private ProgressDialog progressDialog;
    /**
     * True from the moment a request is posted; while set, updateSubmitState keeps the button
     * disabled even with every field filled.
     */
    boolean submitting = false;
    /**
     * One watcher instance serves all three fields, so an edit in any of them re-runs
     * updateSubmitState.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_count_password);
        bindViews();
        getSupportActionBar().setTitle(R.string.title_password);
    }

    private void bindViews() {
        oldPasswordEdit = (EditText) findViewById(R.id.text_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.text_new_password);
        confirmEdit = (EditText) findViewById(R.id.text_confim_password);
        submitButton = (TextView) findViewById(R.id.text_submit);
        // Starts disabled because every field is empty at first.
        submitButton.setEnabled(false);

        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmEdit.addTextChangedListener(textWatcher);
    }

    final void updateSubmitState() {
        // Checks the raw field text, so a field holding only spaces enables the button; submit
        // trims it and rejects it there.
        if (!TextUtils.isEmpty(oldPasswordEdit.getText()) && !TextUtils.isEmpty(newPasswordEdit.getText()) && !TextUtils.isEmpty(confirmEdit.getText())
                && !submitting) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    final void dismissProgress() {
        // Skips the dismiss while the activity is finishing, and nulls the field so a second call
        // does nothing.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void submit() {
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmEdit.getText().toString().trim();
        // Checks run in this order and stop at the first failure; e.g. an old password "abc" gives
        // the incompliance toast before the new password is looked at.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(R.string.toast_old_password_cannot_be_empty);
        }
        else if(oldPassword.length() < 6 || oldPassword.length() > 20) {
            showToast(R.string.toast_password_incompliance);
        }
        else if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.toast_new_password_cannot_be_empty);
        }
        else if(newPassword.length() < 6 || newPassword.length() > 20) {
            showToast(R.string.toast_password_incompliance);
        }
        else if (!newPassword.equals(confirmPassword)) {
            showToast(R.string.toast_password_confirm_fail);
        }
        else if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(R.string.network_not_err);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("oripass", oldPassword);
            params.put("password", newPassword);
            params.put("password2", confirmPassword);

            // "type" is added after wrapping, so it is not part of the map wrapBody received.
            Map<String, String> requestParams = RequestBuilder.wrapBody(params);
            requestParams.put("type", "password");

            RequestHelper.getInstance(this).post(RequestBuilder.HOME_URL, requestParams, new PasswordRequestListener(this, newPassword));
            // Set right after posting, so edits made while the dialog is up cannot re-enable the
            // button.
            submitting = true;
            submitButton.setEnabled(false);
            showProgress();
        }
    }

    final void showToast(int resid) {
        Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the submit id is handled; other views fall through.
            case R.id.text_submit:
                submit();
                break;
            default:
                break;
        }
    }

}
