/*
 * Drives the login, registration and password-reset screens end to end under Robolectric, checking
 * toasts, whether screens finish, the stored account and the chat client's current user. Each test
 * starts from AccountSteps.setUp. AccountSteps also logs in, registers a fresh phone number and
 * reads back the texted code. assertToast compares the latest toast with a string resource, and
 * noNetwork removes the active network. When a screen is opened for a result, the test builds it
 * with follow and hands its result back with receiveResult.
 */
package com.fennerix.buyer.activity;

import static com.fennerix.buyer.activity.AccountSteps.follow;
import static com.fennerix.buyer.activity.AccountSteps.login;
import static com.fennerix.buyer.activity.AccountSteps.newPhone;
import static com.fennerix.buyer.activity.AccountSteps.register;
import static com.fennerix.buyer.activity.AccountSteps.smsCode;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.myinfo.ResetPasswordAty;
import com.fennerix.buyer.myinfo.ResetPasswordAty2;
import com.fennerix.buyer.need.NeedAddAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Log in, register, reset a forgotten password: against the API stand-in, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginRegisterTest {

	@Before
	public void setUp() throws Exception {
		AccountSteps.setUp();
	}

	@Test
	public void aSignedOutDemandIsPostedOnceTheSeededUserLogsIn() throws Exception {
		// The controller is kept so that MainActivity can be paused and resumed later, which makes
		// the mine page reload.
		ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = started.get();
		main.findViewById(R.id.add_image).performClick();
		UploadActivity upload = follow(main, UploadActivity.class);
		upload.findViewById(R.id.take_picture).performClick();
		NeedAddAty add = follow(upload, NeedAddAty.class);
		// The next started activity is the photo picker; its answer is faked with one local file
		// path in the urls extra.
		Intent picker = shadowOf(add).getNextStartedActivity();
		String photo = new File("stubs/server/files/navy.png").getAbsolutePath();
		shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("urls", new String[] { photo }));
		add.findViewById(R.id.product_type_layout).performClick();
		// The product-type picker is answered the same way, with a type name and id 1.
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("content", "棉布").putExtra("id", 1));
		((EditText) add.findViewById(R.id.product_num_edit)).setText("10");
		// Submitting while signed out opens LoginActivity instead of posting the demand.
		add.findViewById(R.id.submit_btn).performClick();

		// peek leaves the intent queued so follow can still build LoginActivity from it, while the
		// test keeps the intent to return the login result later.
		Intent loginRequest = shadowOf(add).peekNextStartedActivity();
		LoginActivity login = follow(add, LoginActivity.class);
		((EditText) login.findViewById(R.id.et_username)).setText("13800138000");
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.login).performClick();
		// Login replies arrive asynchronously, and the screen finishes only once the login has
		// gone through.
		waitFor(login::isFinishing);
		// Handing LoginActivity's result code back to the demand screen lets it finish the submit
		// it started before login, which ends in the success toast.
		shadowOf(add).receiveResult(loginRequest, shadowOf(login).getResultCode(), null);
		waitFor(add::isFinishing);
		assertToast(add, R.string.upload_request_success);

		AccountManager account = AccountManager.getInstance(login);
		assertEquals("10001", account.getUid());
		assertNotNull(account.getToken());
		assertEquals("10001", EMChatManager.getInstance().getCurrentUser());
		assertTrue(MyApplication.getInstance().getContacts().containsKey("item_groups"));
		main.findViewById(R.id.tab_mine).performClick();
		// After the pause and resume, the mine page shows the signed-in account's nickname and
		// avatar.
		started.pause().resume();
		assertEquals("小布", ((TextView) main.findViewById(R.id.my_account_usernick)).getText().toString());
		ImageView avatar = (ImageView) main.findViewById(R.id.my_account_avatar);
		// Volley's image loader hands replies on after a short delay
		waitFor(() -> {
			// Each poll advances the main looper by 100 ms so the delayed image reply can be
			// delivered; the avatar has loaded once its drawable no longer comes from the default
			// icon resource.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.login_default_icon;
		});
	}

	@Test
	public void loginChecksItsFieldsTheNetworkAndThePassword() throws Exception {
		// An empty phone and an empty password are each refused with their own toast.
		assertToast(login("", "123456"), R.string.warn_input_phone);
		assertToast(login("13800138000", ""), R.string.warn_input_password);
		// A wrong password keeps the screen open, and the toast carries the server's message text
		// rather than a string resource.
		LoginActivity refused = login("13800138000", "wrong-password");
		assertFalse(refused.isFinishing());
		assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
		assertFalse(AccountManager.getInstance(refused).isLoggedIn());
		// With no active network even valid credentials get the network toast.
		noNetwork();
		assertToast(login("13800138000", "123456"), R.string.network_unavailable);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aRefusedChatLoginLeavesTheAppSignedOut() throws Exception {
		// EMChatManager's private passwords map is reached by reflection; removing uid 10001's
		// entry makes the chat login refuse that user.
		Field accounts = EMChatManager.class.getDeclaredField("passwords");
		accounts.setAccessible(true);
		Map<String, String> passwords = (Map<String, String>) accounts.get(EMChatManager.getInstance());
		String chatPassword = passwords.remove("10001");
		// finally puts the password back, so tests that run later can still log uid 10001 into
		// chat.
		try {
			LoginActivity refused = login("13800138000", "123456");
			// Only the start of the toast is checked against the auth-failure string; any text
			// after it is ignored.
			waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(refused.getString(R.string.msg_auth_failure)));
			assertFalse(refused.isFinishing());
			assertFalse(AccountManager.getInstance(refused).isLoggedIn());
			// The refused chat login leaves no user token, so the app stays signed out.
			assertNull(MyApplication.getUserToken());
		} finally {
			passwords.put("10001", chatPassword);
		}
	}

	@Test
	public void registerWithTheTextedCodeThenLogIn() throws Exception {
		String tel = newPhone();
		register(tel, "abc123&d=4");
		// After registration, the application's current user id is the phone number itself.
		assertEquals(tel, MyApplication.getInstance().getCurrentUserId());

		// the whole password is kept: its part before the '&' does not sign in
		assertFalse(login(tel, "abc123").isFinishing());
		// Only the full password signs in: the screen finishes with RESULT_OK and the chat user
		// equals the stored uid.
		LoginActivity screen = login(tel, "abc123&d=4");
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(AccountManager.getInstance(screen).getUid(), EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void registerChecksPhoneAgreementCodeAndPassword() throws Exception {
		// The phone step checks in order: an empty number, a bad format (12345678901), then the
		// agreement box, which is never ticked here.
		RegisterActivity1 phoneStep = Robolectric.buildActivity(RegisterActivity1.class).setup().get();
		EditText telEdit = (EditText) phoneStep.findViewById(R.id.et_tel);
		phoneStep.findViewById(R.id.registerButton).performClick();
		assertToast(phoneStep, R.string.tel_empty_hint);
		telEdit.setText("12345678901");
		phoneStep.findViewById(R.id.registerButton).performClick();
		assertToast(phoneStep, R.string.tel_format_warn);
		telEdit.setText(newPhone());
		phoneStep.findViewById(R.id.registerButton).performClick();
		assertToast(phoneStep, R.string.must_agree);

		String tel = newPhone();
		// The code step is started directly with the tel extra, so no code was texted for this
		// number.
		RegisterActivity codeStep = Robolectric.buildActivity(RegisterActivity.class,
				new Intent().putExtra("tel", tel)).setup().get();
		EditText code = (EditText) codeStep.findViewById(R.id.et_code);
		EditText password = (EditText) codeStep.findViewById(R.id.et_password);
		codeStep.findViewById(R.id.btn_register).performClick();
		assertToast(codeStep, R.string.phone_code_empty_hint);
		code.setText("123456");
		codeStep.findViewById(R.id.btn_register).performClick();
		assertToast(codeStep, R.string.password_empty_hint);
		// abc12 (five characters) fails the length check, while abc123 (six) gets past it to the
		// server, so six is the shortest accepted password.
		password.setText("abc12");
		codeStep.findViewById(R.id.btn_register).performClick();
		assertToast(codeStep, R.string.password_length_hint);
		password.setText("abc123");
		codeStep.findViewById(R.id.btn_register).performClick();
		// 123456 is not a code sent to this number, so the server's refusal text arrives
		// asynchronously and the screen stays open.
		waitFor(() -> ShadowToast.getTextOfLatestToast().equals("wrong verification code"));
		assertFalse(codeStep.isFinishing());
	}

	@Test
	public void resetWithTheTextedCodeThenLogInWithTheNewPassword() throws Exception {
		String tel = newPhone();
		register(tel, "abc123");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_pwd).performClick();
		ResetPasswordAty codeStep = follow(login, ResetPasswordAty.class);
		((EditText) codeStep.findViewById(R.id.et_username)).setText(tel);
		// Asking for a code first makes one exist for tel, and smsCode then reads it back.
		codeStep.findViewById(R.id.tv_getcode).performClick();
		((EditText) codeStep.findViewById(R.id.et_code)).setText(smsCode(tel));
		codeStep.findViewById(R.id.tv_next).performClick();
		// The code step finishes as it hands over to ResetPasswordAty2.
		assertTrue(codeStep.isFinishing());
		ResetPasswordAty2 passwordStep = follow(codeStep, ResetPasswordAty2.class);
		((EditText) passwordStep.findViewById(R.id.et_new_password)).setText("xyz789");
		((EditText) passwordStep.findViewById(R.id.et_confirm)).setText("xyz789");
		passwordStep.findViewById(R.id.bt_save).performClick();
		// Saving is asynchronous, so the success toast is checked only after the screen has
		// finished.
		waitFor(passwordStep::isFinishing);
		assertToast(passwordStep, R.string.reset_password_success);

		assertTrue(login(tel, "xyz789").isFinishing());
	}

	@Test
	public void resetChecksPhoneAndMatchingPasswords() throws Exception {
		ResetPasswordAty codeStep = Robolectric.buildActivity(ResetPasswordAty.class).setup().get();
		// With the phone field empty, a code request is refused at once.
		codeStep.findViewById(R.id.tv_getcode).performClick();
		assertToast(codeStep, R.string.toast_tel_cannot_be_empty);
		((EditText) codeStep.findViewById(R.id.et_username)).setText("1234");
		((EditText) codeStep.findViewById(R.id.et_code)).setText("123456");
		// 1234 is too short for a phone number, so next is refused and the screen stays open.
		codeStep.findViewById(R.id.tv_next).performClick();
		assertToast(codeStep, R.string.toast_tel_invalid);
		assertFalse(codeStep.isFinishing());

		// The password step is built with tel and code extras; code 1 is never checked by a
		// server, because every save below is refused first.
		ResetPasswordAty2 passwordStep = Robolectric.buildActivity(ResetPasswordAty2.class,
				new Intent().putExtra("tel", newPhone()).putExtra("code", "1")).setup().get();
		((EditText) passwordStep.findViewById(R.id.et_new_password)).setText("xyz789");
		((EditText) passwordStep.findViewById(R.id.et_confirm)).setText("xyz78");
		// While the confirmation is shorter than the new password, save stays disabled; xyz780 has
		// the same length, so the button enables and the mismatch is caught on click.
		assertFalse(passwordStep.findViewById(R.id.bt_save).isEnabled());
		((EditText) passwordStep.findViewById(R.id.et_confirm)).setText("xyz780");
		passwordStep.findViewById(R.id.bt_save).performClick();
		assertToast(passwordStep, R.string.toast_password_confirm_fail);
		// Matching passwords with no network get the network error toast.
		noNetwork();
		((EditText) passwordStep.findViewById(R.id.et_confirm)).setText("xyz789");
		passwordStep.findViewById(R.id.bt_save).performClick();
		assertToast(passwordStep, R.string.network_not_err);
	}

	static void assertToast(Context context, int text) {
		// Only the most recent toast is compared, so each check must directly follow the action
		// that raised its toast.
		assertEquals(context.getString(text), ShadowToast.getTextOfLatestToast());
	}

	static void noNetwork() {
		// Clearing the active network info makes the app see no connection for the rest of the
		// test.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}
}
