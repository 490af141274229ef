/*
 * First registration step: it checks the phone number format and that the agreement box is ticked,
 * then submits the number to the SMS endpoint. The response goes to RegisterPhoneCallback with the
 * number. openRegister starts RegisterActivity for a result, and a RESULT_OK coming back closes
 * this screen as well.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册界面
 */
public class RegisterActivity1 extends BaseActionbarActivity implements View.OnClickListener {
	private EditText telEdit;
	private CheckBox agreeCheckBox;

	TextView hintText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registyer);

		getSupportActionBar().setTitle(R.string.register_phone);
		
		initViews();
	}

	private void initViews() {
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
		telEdit = (EditText) findViewById(R.id.et_tel);
		hintText = (TextView) findViewById(R.id.telHintText);
		
		//绑定click 事件
		findViewById(R.id.registerButton).setOnClickListener(this);
		findViewById(R.id.iv_clear).setOnClickListener(this);
		findViewById(R.id.tv_scanRegister).setOnClickListener(this);

		telEdit.addTextChangedListener(new MirrorTextWatcher(this));
	}

	/**
	 * 是否是合法手机号
	 * 
	 * @param mobiles
	 * @return
	 */
	public static boolean isValidPhone(String mobiles) {
		// Requires the whole string to match: 13, 15, 17 or 18, a third character (restricted
		// after 15), then exactly eight digits, 11 characters in total.
		Pattern p = Pattern.compile("^((13[0-9])|(17[0-9])|(15[^4,[^0-9]])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 跳转注册   
	 * 
	 * @param tel
	 */
	final void openRegister(String tel) {
		//跳转到 RegisterActivity界面
		Intent intent = new Intent(this, RegisterActivity.class);
		//传递手机号
		intent.putExtra("tel", tel);
		// Started for a result so onActivityResult can close this screen after registration
		// succeeds.
		startActivityForResult(intent, 0);
	}

	/**
	 * 向服务器提交手机号
	 * 
	 * @param tel
	 */
	private void checkPhone(String tel) {
		Map<String, String> bodyMap = RequestHelper.newParams();
		bodyMap.put("telnum", tel);
		RequestHelper.getInstance(this).request(RequestBuilder.SMS_URL, bodyMap, new RegisterPhoneCallback(this, tel));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts; only the result code decides whether to finish.
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registerButton:
			// Checks run in order: empty, format, agreement, network. Only the first failure is
			// shown, and the request is sent only if all of them pass.
			String tel = telEdit.getText().toString().trim();
			if (TextUtils.isEmpty(tel)) {
				Toast.makeText(this, R.string.tel_empty_hint, Toast.LENGTH_SHORT).show();
			} else if (!isValidPhone(tel)) {
				Toast.makeText(this, R.string.tel_format_warn, Toast.LENGTH_SHORT).show();
			} else if (!agreeCheckBox.isChecked()) {
				Toast.makeText(this, R.string.must_agree, Toast.LENGTH_SHORT).show();
			} else if (!NetworkUtil.isNetworkAvailable(this)) {
				Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
			} else {
				checkPhone(tel);
			}
			break;
		case R.id.iv_clear:
			telEdit.setText("");
			break;

		default:
			break;
		}
	}
}
