/*
 * First step of a password reset by phone. The user enters a phone number and requests an SMS
 * code, and the send control is replaced by a 60-second countdown. Once both number and code are
 * filled, next validates them, hands both to ResetPasswordAty2 and closes this screen. Nothing
 * here checks the code against the server; it travels on to the second step.
 */
package com.fennerix.buyer.myinfo;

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

import java.util.Map;
import java.util.regex.Pattern;

public class ResetPasswordAty extends BaseActionbarActivity implements
        View.OnClickListener {
    private EditText telEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private TextView countdownText;
    private TextView voiceCodeButton;
    private TextView nextButton;

    /**
     * Built once in onCreate for 60 000 ms with 1 000 ms ticks, and started by each code request.
     */
    ResetPasswordCountDownTimer countDownTimer;
    int remaining;
    private TextWatcher textWatcher = new ResetPasswordTextWatcher(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_count_username);

        countDownTimer = new ResetPasswordCountDownTimer(this, 60 * 1000, 1000);

        bindViews();
        getSupportActionBar().setTitle(R.string.title_reset_password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen is gone.
        countDownTimer.cancel();
    }

    private void bindViews() {
        telEdit = (EditText) findViewById(R.id.et_username);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeButton = (TextView) findViewById(R.id.tv_getcode);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        voiceCodeButton = (TextView) findViewById(R.id.tv_voice);
        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setEnabled(false);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);

        telEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Enables next whenever both trimmed fields are non-empty; the phone format is only checked on
     * tap.
     */
    final void updateNextButton() {
        String tel = telEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(code)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    private void goNext() {
        String tel = telEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // Order matters: empty phone, then format, then empty code; e.g. "12812345678" with a code
        // filled in gets the invalid-phone toast.
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, R.string.toast_tel_cannot_be_empty,
                    Toast.LENGTH_SHORT).show();
        } else if (!isValidPhone(tel)) {
            Toast.makeText(this, R.string.toast_tel_invalid,
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.toast_code_empty,
                    Toast.LENGTH_SHORT).show();
        } else {
            ResetPasswordAty2.start(this, tel, code);
            // Finishes so that going back from the second step does not return here.
            finish();
        }
    }

    private void sendCode() {
        String tel = telEdit.getText().toString().trim();
        // Same phone checks as goNext plus a network check; only a number that passes all three
        // sends a request.
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, R.string.toast_tel_cannot_be_empty,
                    Toast.LENGTH_SHORT).show();
        } else if (!isValidPhone(tel)) {
            Toast.makeText(this, R.string.toast_tel_invalid,
                    Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_not_err,
                    Toast.LENGTH_SHORT).show();
        } else {
            requestCode(tel);
        }
    }

    private void requestCode(String tel) {
        Map<String, String> params = RequestHelper.newParams();
        params.put("telnum", tel);
        RequestHelper.getInstance(this).get(RequestBuilder.SMS_URL, params, new ResetPasswordErrorListener(this));
        // The voice option and the countdown start as soon as the request is queued, without
        // waiting for the reply.
        voiceCodeButton.setVisibility(View.VISIBLE);

        countDownTimer.start();
    }

    /**
     * 验证手机号码是否有效
     */
    public static boolean isValidPhone(String phone) {
        // Requires the whole string to be one of the listed 13, 15, 17 or 18 prefixes followed by
        // exactly eight digits; e.g. "13812345678" matches, while "12812345678" and the ten-digit
        // "1381234567" do not.
        return Pattern
                .compile(
                        "^((13[0-9])|(17[0-9])|(15[^4,[^0-9]])|(18[0-9]))\\d{8}$")
                .matcher(phone).matches();
    }

    /**
     * Shows the formatted seconds and hides the send control while seconds is positive; at zero or
     * below it restores the send control.
     */
    final void updateCountdown(int seconds) {
        if (seconds > 0) {
            countdownText.setText(getString(R.string.format_countdown, seconds));
            countdownText.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.GONE);
        } else {
            countdownText.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_getcode) {
            sendCode();
        } else if (id == R.id.tv_next) {
            goNext();
        } else if (id == R.id.iv_clear) {
            // The clear icon empties only the phone field; the watcher then disables next.
            telEdit.setText("");
        }
    }
}
