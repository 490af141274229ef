/*
 * Second step of a password reset. It receives the phone number and SMS code from ResetPasswordAty
 * as extras, collects the new password twice, and posts all four values as a "reset" request to
 * the user endpoint. The save button is enabled only while both trimmed entries are 6 to 20
 * characters long; whether they match and whether the network is up are checked on tap. Two eye
 * icons each toggle one field between hidden and visible text.
 */
package com.fennerix.buyer.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.Map;

public class ResetPasswordAty2 extends BaseActionbarActivity implements
        View.OnClickListener {
    private EditText newPasswordEdit;
    private EditText confirmEdit;
    private ImageView toggleNewPasswordView;
    private ImageView toggleConfirmView;
    private TextView submitButton;

    /**
     * Read once in onCreate from the "tel" and "code" extras that start() puts in the intent.
     */
    private String telNumber, verifyCode;
    private TextWatcher textWatcher = new ResetPassword2TextWatcher(this);

    /**
     * Launch through this method so the intent carries both extras that onCreate reads.
     */
    public static void start(Context context, String tel, String code) {
        Intent intent = new Intent(context, ResetPasswordAty2.class);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_count_save_password);

        telNumber = getIntent().getStringExtra("tel");
        verifyCode = getIntent().getStringExtra("code");
        bindViews();
        getSupportActionBar().setTitle(R.string.title_reset_password);
    }

    private void bindViews() {
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmEdit = (EditText) findViewById(R.id.et_confirm);
        toggleNewPasswordView = (ImageView) findViewById(R.id.iv_eye_1);
        toggleConfirmView = (ImageView) findViewById(R.id.iv_eye_2);
        submitButton = (TextView) findViewById(R.id.bt_save);
        submitButton.setEnabled(false);

        toggleNewPasswordView.setOnClickListener(this);
        toggleConfirmView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmEdit.addTextChangedListener(textWatcher);
    }

    final void updateSubmitState() {
        String passwordString = newPasswordEdit.getText().toString().trim();
        String confirmString = confirmEdit.getText().toString().trim();
        // e.g. "abc12" (5 characters) keeps the button off, while "abc123" in both fields turns it
        // on; matching is not checked here.
        if (passwordString.length() >= 6 && passwordString.length() <= 20 &&
                confirmString.length()>=6 && confirmString.length()<=20) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void submit() {
        String password = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmEdit.getText().toString().trim();
        // Mismatch is caught only here, after the length gate has already passed.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, R.string.toast_password_confirm_fail, Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_not_err, Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = RequestHelper.newParams();
            params.put("telnum", telNumber);
            params.put("code", verifyCode);
            params.put("password", password);
            params.put("password2", confirmPassword);
            // As in PasswordAty, "type" is added after wrapping, beside the wrapped values.
            Map<String, String> requestParams = RequestBuilder.wrapBody(params);
            requestParams.put("type", "reset");
            // Posted to USER_URL, unlike the HOME_URL used by PasswordAty.
            RequestHelper.getInstance(this).post(RequestBuilder.USER_URL, requestParams, new ResetPassword2Listener(this));
        }
    }

    /**
     * Decides which branch the next tap on the first eye takes; the tap flips it afterwards.
     */
    private boolean newPasswordVisible = true;
    private boolean confirmVisible = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                submit();
                break;
            case R.id.iv_eye_1:
                if (newPasswordVisible) {
                    toggleNewPasswordView.setImageResource(R.drawable.btn_show_normal);
                    // Changing the input type is followed by setSelection so the cursor stays at
                    // the end of the text.
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPasswordEdit.setSelection(newPasswordEdit.getText().length());
                } else {
                    toggleNewPasswordView.setImageResource(R.drawable.btn_show_pressed);
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPasswordEdit.setSelection(newPasswordEdit.getText().length());
                }
                // Flipped after the branch so the next tap takes the other one.
                newPasswordVisible = !newPasswordVisible;
                break;
            // Same toggle for the confirmation field, driven by its own flag.
            case R.id.iv_eye_2:
                if (confirmVisible) {
                    toggleConfirmView.setImageResource(R.drawable.btn_show_normal);
                    confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmEdit.setSelection(confirmEdit.getText().length());
                } else {
                    toggleConfirmView.setImageResource(R.drawable.btn_show_pressed);
                    confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmEdit.setSelection(confirmEdit.getText().length());
                }
                confirmVisible = !confirmVisible;
                break;
        }
    }
}
