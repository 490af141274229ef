/*
 * Logs a buyer in with phone number and password by doing two logins: a form POST to the app
 * server and a login to the chat SDK with a fixed chat password. attemptLogin checks the input and
 * the network, shows a cancellable progress dialog, clears both success flags and sends the server
 * request. completeLogin goes on only once both flags are true. It then saves the account, loads
 * chat groups, conversations and contacts, posts a UserInfoChangedEvent and finishes with
 * RESULT_OK, unless the dialog was cancelled, in which case both flags are reset. The same screen
 * also toggles password visibility and opens the register and reset-password screens.
 */
package com.fennerix.buyer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.igexin.sdk.PushManager;
import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.chatui.db.ContactStore;
import com.fennerix.buyer.chatui.domain.User;
import com.fennerix.buyer.event.UserInfoChangedEvent;
import com.fennerix.buyer.myinfo.ResetPasswordAty;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登陆页面
 * 
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {
	EditText passwordInput;
	private ProgressDialog progressDialog;

	private TextView registerView;

	private boolean resumed = false;

	String username;

	String password;

	private EditText usernameInput;

	private ImageView passwordToggle;

	/**
	 * A fixed value from ApiConfig, not the typed password; loginChat always sends this one to the
	 * chat server.
	 */
	private String chatPassword = ApiConfig.CHAT_PASSWORD;

	/**
	 * serverLoggedIn and chatLoggedIn are both cleared on each attempt; completeLogin() acts
	 * only once both are true.
	 */
	boolean loginRequested;
	boolean serverLoggedIn = false;
	boolean chatLoggedIn = false;

	/**
	 * Flipped on each tap of the toggle icon; while true, the next tap switches the field to
	 * readable text.
	 */
	private boolean passwordVisible = true;

	/**
	 * Replaced on every requestLogin; completeLogin calls saveAccount on it, so a server request
	 * must have been made first.
	 */
	private LoginResponseCallback loginResponse;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// Set up before any login so that requestLogin can read the push client id for the cid
		// form field.
		PushManager.getInstance().initialize(this.getApplicationContext());
		LayoutInflater inflater = LayoutInflater.from(this);
		ViewGroup container = (ViewGroup) inflater.inflate(R.layout.aty_login,
				null);
		setContentView(container);

		usernameInput = (EditText) findViewById(R.id.et_username);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		registerView = (TextView) findViewById(R.id.tv_register);
		passwordToggle = (ImageView) findViewById(R.id.passwordtoggle);

		usernameInput.addTextChangedListener(new LoginUsernameWatcher(this));

		// Pre-fills the last user id and puts the cursor after it so typing appends.
		if (MyApplication.getInstance().getCurrentUserId() != null) {
			usernameInput.setText(MyApplication.getInstance().getCurrentUserId());
			Selection.setSelection(usernameInput.getText(), usernameInput
					.getText().length());
		}

		registerView.setOnClickListener(this);

		findViewById(R.id.login).setOnClickListener(this);

		passwordToggle.setOnClickListener(this);
		findViewById(R.id.forget_pwd).setOnClickListener(this);
	}

	public void attemptLogin() {

		// Both values are trimmed, so input made only of spaces counts as empty and is rejected
		// below.
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();

		if (TextUtils.isEmpty(username)) {
			ToastUtils.showToast(R.string.warn_input_phone);
			return;
		}

		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(R.string.warn_input_password);
			return;
		}

		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showToast(R.string.network_unavailable);
			return;
		}

		loginRequested = true;
		progressDialog = new ProgressDialog(LoginActivity.this);
		// The dialog closes only by back press or dismissProgress(); cancelling it marks the login
		// as no longer wanted.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new LoginCancelListener(this));
		progressDialog.setMessage(getString(R.string.Is_landing));
		progressDialog.show();

		// Cleared on each attempt so a true left over from an earlier attempt cannot let
		// completeLogin finish early.
		serverLoggedIn = false;
		chatLoggedIn = false;

		requestLogin();

	}

	final void loginChat(final String username) {
		// The start time is only passed on to LoginCallback, which reports back through
		// onLoginSuccess or onLoginError.
		final long start = System.currentTimeMillis();
		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(
				username, // 用户名
				chatPassword, // 密码
				new LoginCallback(this, start));
	}

	final void completeLogin() {
		if (chatLoggedIn && serverLoggedIn) {

			// When the dialog was cancelled, both results are discarded, so no account is saved
			// and the screen stays open.
			if (!loginRequested) {
				chatLoggedIn = false;
				serverLoggedIn = false;
			} else {
				// 登陆成功，保存用户名密码
				loginResponse.saveAccount();
				MyApplication.getInstance().setUserId(username);
				// The typed password is kept as the chat helper's password.
				MyApplication.getInstance().setPassword(password);

				// A failure in loading groups, conversations or contacts only shows a toast; the
				// steps below still run and the screen still finishes.
				try {
					// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();
					// 处理好友和群组
					loadContacts();
				} catch (Exception e) {
					e.printStackTrace();
					// The toast is posted to the UI thread so it shows whichever thread called
					// completeLogin.
					runOnUiThread(new Runnable() {
						public void run() {
							ToastUtils.showToast(R.string.login_failure_failed);
						}
					});
				}
				// 更新当前用户的nickname
				if (!EMChatManager.getInstance().updateCurrentUserNick(
						MyApplication.currentUserId.trim())) {
					Log.e("LoginActivity", "update current user nick fail");
				}

				EventBus.getDefault().post(new UserInfoChangedEvent());
				dismissProgress();
				finishWithResult();
			}

		}

	}

	private void finishWithResult() {
		setResult(RESULT_OK);
		this.finish();
	}

	final void dismissProgress() {
		if (!isFinishing() && progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void requestLogin() {
		// The form has password, cid (push client id) and telnum (the username), wrapped by
		// RequestBuilder and posted to the user login URL.
		Map<String, String> formBody = RequestHelper.newParams();
		formBody.put("password", password);
		formBody.put("cid", PushManager.getInstance().getClientid(this));
		formBody.put("telnum", username);
		String url = RequestBuilder.USER_URL + "/login";
		loginResponse = new LoginResponseCallback(this);
		RequestHelper.getInstance(this).post(url, RequestBuilder.wrapBody(formBody), loginResponse);
	}

	/**
	 * 加载联系人列表
	 * 
	 * */
	private void loadContacts() throws EaseMobException {
		// Builds a map keyed by chat username, gives each entry a sort letter and adds two fixed
		// entries for notifications and group chat. It stores the map in MyApplication and the
		// ContactStore database, then fetches the blacklist and groups from the server. Any
		// EaseMobException reaches completeLogin's catch.
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		System.out.println("----------------" + usernames.toString());
		EMLog.d("roster", "contacts size: " + usernames.size());
		Map<String, User> userlist = new HashMap<String, User>();
		// This loop variable hides the username field; the field is not changed here.
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			assignSortLetter(username, user);
			userlist.put(username, user);
		}
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		// The group-chat entry gets an empty sort letter and does not go through assignSortLetter.
		groupUser.setSortLetter("");
		userlist.put("item_groups", groupUser);

		// 存入内存
		MyApplication.getInstance().setContacts(userlist);
		// 存入db
		ContactStore dao = new ContactStore(this);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		EMContactManager.getInstance().saveBlackList(blackList);
		EMGroupManager.getInstance().getGroupsFromServer();
	}

	/**
	 * Opens RegisterActivity for a result with request code 0, while the register link in onClick
	 * starts RegisterActivity1 without a result.
	 */
	public void register(View view) {
		startActivityForResult(new Intent(this, RegisterActivity.class), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumed) {

		}
	}

	/**
	 * Uses the nick if set, otherwise the username, as the header. A leading digit gives "#".
	 * Otherwise the first character goes through HanziToPinyin, and the first letter of its target
	 * is upper-cased; anything outside a to z becomes "#". For example, "9shop" gives "#".
	 */
	protected void assignSortLetter(String username, User user) {

		String header;
		if (!TextUtils.isEmpty(user.getNick())) {
			header = user.getNick();
		} else {
			header = user.getUsername();
		}

		if (username.equals("item_new_friends")) {
			user.setSortLetter("");
		} else if (Character.isDigit(header.charAt(0))) {
			user.setSortLetter("#");
		} else {
			user.setSortLetter(HanziToPinyin.getInstance()
					.get(header.substring(0, 1)).get(0).target.substring(0, 1)
					.toUpperCase());
			char firstChar = user.getSortLetter().toLowerCase().charAt(0);
			if (firstChar < 'a' || firstChar > 'z') {
				user.setSortLetter("#");
			}
		}
	}

	/**
	 * Only closes the progress dialog, on the UI thread; the login flow itself goes on in
	 * completeLogin.
	 */
	final void onLoginSuccess(final long start) {
		runOnUiThread(new Runnable() {
			public void run() {
				dismissProgress();
			}
		});
	}

	/**
	 * Shows a generic failure toast; the error code and message are not shown.
	 */
	final void onLoginError(final long start, final int error,
			final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				ToastUtils.showToast(R.string.login_failure_failed);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.closeScreen();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void closeScreen() {
		finish();
	}

	/**
	 * Back is consumed and just finishes, so the caller gets the default RESULT_CANCELED.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeScreen();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_register:
			startActivity(new Intent(this, RegisterActivity1.class));
			break;
		case R.id.login:
			attemptLogin();
			break;
		case R.id.passwordtoggle:
			// When visible, the icon and input type switch to readable text, otherwise back to
			// masked. In both cases the cursor is put at the end after the input type changes.
			if (passwordVisible) {
				passwordToggle.setImageResource(R.drawable.ic_open_password);
				passwordInput
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passwordInput.setSelection(passwordInput.getText().length());
			} else {
				passwordToggle.setImageResource(R.drawable.ic_close_password);
				passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordInput.setSelection(passwordInput.getText().length());
			}
			passwordVisible = !passwordVisible;
			break;
		case R.id.forget_pwd:
			ResetPasswordAty.start(this);
			break;
		}

	}
}
