/*
 * Second registration step: it receives a phone number, masks it in a hint, and runs a resend
 * countdown. It registers the account from the SMS code and a password. The countdown remaining
 * time and the last number live in static fields, so reopening for the same number resumes the
 * countdown instead of restarting at 60 seconds. Registration is sent through RequestHelper with
 * RegisterUidCallback. runInBackground hands a uid and pre-resolved message strings to
 * RegisterTask on a new thread.
 */
package com.fennerix.buyer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	RegisterCountdownTimer countDownTimer;
	
	private TextView telHintText;
	private EditText codeEdit;
	private TextView sendCodeButton;
	private EditText passwordEdit;
	private ImageView clearButton;
	private ImageView visibilityButton;
	private TextView registerButton;

	String tel;

	private boolean passwordHidden = true;
	private boolean countingDown = false;

	/**
	 * Static, so they outlive this activity instance and are compared with the next tel on
	 * reopening.
	 */
	private static String lastTel;
	static int savedCountdown;

	String chatPassword = ApiConfig.CHAT_PASSWORD;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		getSupportActionBar().setTitle(R.string.register);

		tel = getIntent().getStringExtra("tel");

		initViews();
	}

	private void initViews() {
		telHintText = (TextView) findViewById(R.id.tv_tel_hint);
		codeEdit = (EditText) findViewById(R.id.et_code);
		sendCodeButton = (TextView) findViewById(R.id.tv_send_code);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		clearButton = (ImageView) findViewById(R.id.iv_clear);
		visibilityButton = (ImageView) findViewById(R.id.iv_password_visible);
		registerButton = (TextView) findViewById(R.id.btn_register);

		sendCodeButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		visibilityButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		// Keeps the first three digits and everything from index 7 on, for example "13812345678"
		// becomes "138****5678". The number must be at least 7 characters long.
		String rTel = tel.substring(0, 3) + "****" + tel.substring(7);

		telHintText.setText(getString(R.string.tel_code_sent_hint, rTel));

		//	 Countdown timer for resend code
		if (savedCountdown > 0 && lastTel != null && tel.equals(lastTel)) {
			updateCountdown(savedCountdown);
			countDownTimer = new RegisterCountdownTimer(this, savedCountdown * 1000, 1000);
			countingDown = true;
		} else {
			countDownTimer = new RegisterCountdownTimer(this, 60000L, 1000);	
		}
		countDownTimer.start();
		
		// Recorded after the check above, so the next opening compares against this number.
		lastTel = tel;
	}

	/**
	 * Shows the seconds left and disables resending while remaining is positive; at 0 or below it
	 * restores the send label and enables the button.
	 */
	final void updateCountdown(int remaining) {
		if (remaining > 0) {
			sendCodeButton.setText(getString(R.string.resend_in, remaining));
			sendCodeButton.setTextColor(getResources().getColor(R.color.text_common_graye));
			sendCodeButton.setEnabled(false);
		} else {
			sendCodeButton.setText(R.string.send_code);
			sendCodeButton.setTextColor(getResources().getColor(R.color.fennerix_btn_selector));	
			sendCodeButton.setEnabled(true);
		}
	}

	/**
	 * Sends a code to tel to verify it.
	 */
	private void sendCode() {
		Map<String, String> bodyMap = RequestHelper.newParams();
		bodyMap.put("telnum", tel);
		RequestHelper.getInstance(this).request(RequestBuilder.SMS_URL, bodyMap, new RegisterErrorCallback(this));
	}


	/**
	 * Creates an account by given information.
	 * @param tel
	 * @param phoneCode
	 * @param password
	 */
	private void register(String tel, String phoneCode, String password) {
		Map<String, String> bodyMap = RequestHelper.newParams();
		bodyMap.put("telnum", tel);
		bodyMap.put("password", password);
		bodyMap.put("cid", PushManager.getInstance().getClientid(this));
		bodyMap.put("code", phoneCode);
		RequestHelper.getInstance(this).requestWithBody(RequestBuilder.USER_URL, RequestBuilder.wrapBody(bodyMap), new RegisterUidCallback(this));
	}

	final void runInBackground(String uid) {
		// Strings are resolved here on the calling thread and passed to RegisterTask, which runs
		// on a new thread.
		final String succeed_str = getResources().getString(R.string.success);
		final String timeout_str = getResources().getString(R.string.connect_server_error);
		final String conflit_str = getResources().getString(R.string.already_been_registered);
		final String failed_str = getResources().getString(R.string.connect_to_server_timeout);
		final String unknown_exception_str = getResources().getString(R.string.unknown_exception);
		
		new Thread(new RegisterTask(this, uid, succeed_str, timeout_str, conflit_str, failed_str, unknown_exception_str)).start();
	}


	/**
	 * 点击注册操作，进行验证操作 
	 */
	public void validateAndRegister() {
		String password_null = getResources().getString(R.string.password_empty_hint);
		String code_null = getResources().getString(R.string.phone_code_empty_hint);
		String pleasewait_str = getResources().getString(R.string.pleasewait);

		//map中的参数值
		String newPassword = passwordEdit.getText().toString().trim();
		String phoneCode = codeEdit.getText().toString().trim();
		// Checks run in order: code, then password presence, then length of 6 to 20 characters
		// inclusive, then network. Only the first failure is reported.
		if (TextUtils.isEmpty(phoneCode)) {
			ToastUtils.showToast(code_null);
			codeEdit.requestFocus();
		} else if (TextUtils.isEmpty(newPassword)){
			//验证密码必须输入
			ToastUtils.showToast(password_null);
			passwordEdit.requestFocus();
		} else if (newPassword.length() < 6 || newPassword.length() > 20) {
			//密码长度须为6到20位
			ToastUtils.showToast(R.string.password_length_hint);
		} else {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtils.showToast(R.string.network_unavailable);
			} else {
				// The dialog is kept in a field so dismissProgress can close it when the request
				// finishes.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(pleasewait_str);
				progressDialog.show();
				register(tel, phoneCode, newPassword);
			}
		}
	}

	final void dismissProgress() {
		// Skipped while finishing, and when no dialog was ever shown.
		if (!isFinishing() && progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 验证界面上的事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_send_code:
			//重新发送验证码
			sendCode();
			// A resumed timer was built with the saved shorter length, so it is replaced by a full
			// 60-second timer before starting.
			if (countingDown) {
				countingDown = false;
				countDownTimer = new RegisterCountdownTimer(this, 60000L, 1000);
			}
			countDownTimer.start();
			break;
		case R.id.iv_password_visible:
			//密码的可见与隐藏
			if (passwordHidden) {
				visibilityButton.setImageResource(R.drawable.password_visible);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				// Changing the input type resets the cursor, so it is moved back to the end of the
				// text.
				passwordEdit.setSelection(passwordEdit.getText().length());
			} else {
				visibilityButton.setImageResource(R.drawable.password_invisible);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordEdit.setSelection(passwordEdit.getText().length());
			}
			passwordHidden = !passwordHidden;
			break;
		case R.id.iv_clear:
			//清空密码内容
			passwordEdit.setText("");
			break;
		case R.id.btn_register:
			//注册按钮
			validateAndRegister();
			break;

		default:
			break;
		}
	}
}
