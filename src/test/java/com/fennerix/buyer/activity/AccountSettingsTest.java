/*
 * Signs users up or in through the real login screens, then walks from the main screen's mine page
 * into settings and its sub-screens. Each step checks what the screen shows, what it starts, the
 * toasts it raises and the account state it leaves. Screens are chained by taking each started
 * intent off the previous activity with follow or clickThrough, and results are handed back by
 * hand with receiveResult. Server replies are handled only while waitFor pumps the main looper, so
 * each network step is followed by a wait on its visible effect.
 */
package com.fennerix.buyer.activity;

import static com.fennerix.buyer.activity.AccountSteps.follow;
import static com.fennerix.buyer.activity.AccountSteps.login;
import static com.fennerix.buyer.activity.AccountSteps.newPhone;
import static com.fennerix.buyer.activity.AccountSteps.register;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.activity.LoginRegisterTest.assertToast;
import static com.fennerix.buyer.activity.LoginRegisterTest.noNetwork;
import static com.fennerix.buyer.cart.CartSteps.mainOn;
import static com.fennerix.buyer.need.NeedsTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.myinfo.AccountMainAty;
import com.fennerix.buyer.myinfo.BalanceActivity;
import com.fennerix.buyer.myinfo.PasswordAty;
import com.fennerix.buyer.myinfo.PointsAty;
import com.fennerix.buyer.myinfo.UserEditAty;
import com.fennerix.buyer.setting.SettingMyinfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine page and the settings menu: log out, update check, suggestion, password, balance and points, user name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountSettingsTest {

	/**
	 * Clears the static instance fields of ChatDatabaseHelper, AccountManager and RequestHelper,
	 * calls ApiServerStarter.ensureRunning, and copies stdout so that SMS codes can be read from
	 * it.
	 */
	@Before
	public void setUp() throws Exception {
		AccountSteps.setUp();
	}

	@Test
	public void logOutFromTheSettingsMenu() throws Exception {
		signInNewUser();
		MainActivity main = mainOnMinePage();
		SettingActivity settings = openSettings(main);
		settings.findViewById(R.id.about).performClick();
		// follow asserts that About was the activity started, and it also takes that intent off
		// the queue before the logout click.
		follow(settings, AboutActivity.class);
		settings.findViewById(R.id.logout).performClick();
		// The logout click only shows a dialog; nothing is cleared until its positive button is
		// pressed.
		confirm();

		assertFalse(AccountManager.getInstance(main).isLoggedIn());
		assertNull(AccountManager.getInstance(main).getToken());
		assertNull(EMChatManager.getInstance().getCurrentUser());
		assertTrue(settings.isFinishing());
		// Logging out finishes the main screen behind settings as well as settings itself.
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateCheckOffersTheNewerVersionOrSaysUpToDate() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.check_update).performClick();
		// A ProgressDialog shows while the check runs, so the wait is for a later dialog of
		// another kind.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().endsWith(" 1.1"));
		confirm();
		// Confirming the offer starts a VIEW intent on the apk URL, which Robolectric records
		// without launching anything.
		Intent download = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().endsWith("/files/buyer-1.1.apk"));

		// The installed build is the newest one the server knows.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		// Without this reset, the offer dialog from the first check would still count as the
		// latest dialog.
		ShadowAlertDialog.reset();
		settings.findViewById(R.id.check_update).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertToast(settings, R.string.setting_update_already);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the progress dialog, and no other
	}

	@Test
	public void suggestionIsSentOnceLongEnough() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.feedback).performClick();
		SuggestAty suggest = follow(settings, SuggestAty.class);
		EditText text = (EditText) suggest.findViewById(R.id.editsuggest);
		text.setText("slow");
		// The four-letter text keeps submit disabled. The longer sentence must change the colour
		// of the button's current background state.
		assertFalse(suggest.findViewById(R.id.submit_btn).isEnabled());
		int disabled = colour(suggest.findViewById(R.id.submit_btn));
		text.setText("the list could load faster");
		assertNotEquals(disabled, colour(suggest.findViewById(R.id.submit_btn)));
		suggest.findViewById(R.id.submit_btn).performClick();
		// The suggestion is sent asynchronously, and the screen finishes only after the server
		// answers.
		waitFor(suggest::isFinishing);
		assertToast(suggest, R.string.suggest_success);
	}

	@Test
	public void changePasswordThenLogInWithIt() throws Exception {
		String tel = signInNewUser();
		PasswordAty password = clickThrough(openAccountSettings(), R.id.password_layout, PasswordAty.class);
		// The three arguments are the old password, the new one and its confirmation.
		fill(password, "abc123", "xyz789", "xyz789");
		password.findViewById(R.id.text_submit).performClick();
		waitFor(password::isFinishing);
		assertToast(password, R.string.modify_password_success);

		// The login succeeds only if the server stored the new password.
		assertTrue(login(tel, "xyz789").isFinishing());
	}

	@Test
	public void passwordChecksLengthMatchAndNetwork() throws Exception {
		PasswordAty password = Robolectric.buildActivity(PasswordAty.class).setup().get();
		// Each case below differs from a valid fill in one way: an empty new password, a
		// five-character old one, a differing confirmation, and finally no network.
		fill(password, "abc123", "", "xyz789");
		// With a field empty, submit stays disabled, so no toast is checked here.
		assertFalse(password.findViewById(R.id.text_submit).isEnabled());
		fill(password, "abc12", "xyz789", "xyz789");
		password.findViewById(R.id.text_submit).performClick();
		assertToast(password, R.string.toast_password_incompliance);
		fill(password, "abc123", "xyz789", "xyz780");
		password.findViewById(R.id.text_submit).performClick();
		assertToast(password, R.string.toast_password_confirm_fail);
		// After noNetwork(), an otherwise valid fill must fail with the network toast.
		noNetwork();
		fill(password, "abc123", "xyz789", "xyz789");
		password.findViewById(R.id.text_submit).performClick();
		assertToast(password, R.string.network_not_err);
	}

	@Test
	public void minePageShowsTheUserAndOpensItsScreens() throws Exception {
		signInSeededUser();
		MainActivity main = mainOnMinePage();
		assertEquals("小布", ((TextView) main.findViewById(R.id.my_account_usernick)).getText().toString());
		// links[i] opens screens[i]. getNextStartedActivity removes each intent, so every round
		// sees only the intent its own click started.
		int[] links = { R.id.btn_myacount_order, R.id.sawunit, R.id.reciver, R.id.my_account_avatar };
		Class<?>[] screens = { MyOrderAty.class, HadSawSampleAty.class, AddressAty.class, SettingMyinfoActivity.class };
		for (int i = 0; i < links.length; i++) {
			main.findViewById(links[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void balanceWalletAndPointsComeFromTheServer() throws Exception {
		signInSeededUser();
		// The stored amount is zeroed first, so the ￥128.5 shown and the 128.5 read back must both
		// come from the server's reply.
		AccountManager.getInstance(RuntimeEnvironment.getApplication()).setAmount(0);
		MainActivity main = mainOnMinePage();
		main.findViewById(R.id.balance).performClick();
		BalanceActivity balance = follow(main, BalanceActivity.class);
		TextView amount = (TextView) balance.findViewById(R.id.text_balance_amount);
		waitFor(() -> amount.getText().toString().equals("￥128.5"));
		assertEquals(128.5f, AccountManager.getInstance(balance).getAccount().getAmount(), 0);

		// The wallet reached through account settings must show 60 points and 2 coupons.
		AccountMainAty wallet = clickThrough(openAccountSettings(), R.id.layout_balance, AccountMainAty.class);
		TextView points = (TextView) wallet.findViewById(R.id.text_points);
		waitFor(() -> points.getText().toString().equals("60"));
		assertEquals("2", ((TextView) wallet.findViewById(R.id.text_coupon)).getText().toString());
		wallet.findViewById(R.id.layout_points).performClick();
		PointsAty pointsScreen = follow(wallet, PointsAty.class);
		assertEquals("60", ((TextView) pointsScreen.findViewById(R.id.text_points)).getText().toString());
		ListView list = (ListView) pointsScreen.findViewById(R.id.list_points);
		// Header and footer views are subtracted so that only data rows are counted; there must be
		// 3.
		waitFor(() -> list.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount() == 3);
		assertEquals(View.GONE, pointsScreen.findViewById(R.id.error_layout).getVisibility());
	}

	@Test
	public void theUserNameIsEditedInAccountSettingsOrTheProfileAndShownOnTheMinePage() throws Exception {
		String tel = signInNewUser();
		ActivityController<MainActivity> started = mainOn(R.id.tab_mine);
		MainActivity main = started.get();
		TextView shown = (TextView) main.findViewById(R.id.my_account_usernick);
		UserEditAty account = clickThrough(openSettings(main), R.id.accountpannel, UserEditAty.class);
		TextView accountName = (TextView) account.findViewById(R.id.tv_username);
		// A newly registered user starts with an empty name.
		assertEquals("", accountName.getText().toString());
		account.findViewById(R.id.user_name_layout).performClick();
		AttributeEditAty empty = follow(account, AttributeEditAty.class);
		((EditText) empty.findViewById(R.id.et_attribute)).setText("");
		empty.findViewById(R.id.txtsave).performClick();
		// Saving an empty name is refused, so the editor stays open.
		assertFalse(empty.isFinishing());

		rename(account, R.id.user_name_layout, "布老板");
		assertEquals("布老板", accountName.getText().toString());
		// The row shows the new name at once, but the success toast waits for the server's reply.
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// The mine page's name is checked only after a pause and resume of the activity.
		started.pause().resume();
		assertEquals("布老板", shown.getText().toString());

		main.findViewById(R.id.my_account_avatar).performClick();
		SettingMyinfoActivity profile = follow(main, SettingMyinfoActivity.class);
		assertEquals("布老板", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
		// A rename from the profile must reach the mine page and the account settings screen
		// opened afterwards.
		rename(profile, R.id.nickname_layout, "布老大");
		started.pause().resume();
		assertEquals("布老大", shown.getText().toString());
		account = clickThrough(openSettings(main), R.id.accountpannel, UserEditAty.class);
		assertEquals("布老大", ((TextView) account.findViewById(R.id.tv_username)).getText().toString());
		// A fresh API login must return the latest nickname under the key nicname, using the
		// password signInNewUser set.
		waitFor(() -> "布老大".equals(api("user/login", "telnum=" + tel + "&password=abc123").getString("nicname")));
	}

	/**
	 * Returns the new phone number; the password abc123 is reused by the final login check.
	 */
	private static String signInNewUser() throws Exception {
		String tel = newPhone();
		register(tel, "abc123");
		assertTrue(login(tel, "abc123").isFinishing());
		return tel;
	}

	private static void signInSeededUser() throws Exception {
		assertTrue(login("13800138000", "123456").isFinishing());
	}

	/**
	 * Builds the main screen from the launcher intent, as the app starts, and selects the mine
	 * tab.
	 */
	private static MainActivity mainOnMinePage() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		main.findViewById(R.id.tab_mine).performClick();
		return main;
	}

	private static SettingActivity openSettings(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.action_settings);
		return follow(main, SettingActivity.class);
	}

	/** Main screen, mine page, settings menu, account settings. */
	private static UserEditAty openAccountSettings() {
		return clickThrough(openSettings(mainOnMinePage()), R.id.accountpannel, UserEditAty.class);
	}

	/** The colour that view's background shows in its present state. */
	private static int colour(View view) {
		// getCurrent gives the drawable for the view's present state, such as enabled or disabled.
		// A background that is not a ColorDrawable in that state makes the cast fail.
		return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
	}

	/** Taps the name row of screen, saves name in the editor it opens, and hands the result back. */
	private static void rename(Activity screen, int row, String name) {
		screen.findViewById(row).performClick();
		// The intent is peeked, not taken, because follow removes it next and receiveResult needs
		// this same request.
		Intent request = shadowOf(screen).peekNextStartedActivity();
		AttributeEditAty edit = follow(screen, AttributeEditAty.class);
		((EditText) edit.findViewById(R.id.et_attribute)).setText(name);
		edit.findViewById(R.id.txtsave).performClick();
		assertTrue(edit.isFinishing());
		// The editor's result code and data are delivered to the screen by hand, as a real return
		// from the editor would deliver them.
		shadowOf(screen).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
	}

	/**
	 * follow asserts that the click started exactly the given type, and clickThrough returns that
	 * screen created and shown.
	 */
	private static <T extends Activity> T clickThrough(Activity from, int view, Class<T> type) {
		from.findViewById(view).performClick();
		return follow(from, type);
	}

	/** The positive button of the dialog showing; its click is handled through the main looper. */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * All three fields are set on each call, so no earlier fill carries over.
	 */
	private static void fill(PasswordAty screen, String old, String fresh, String confirm) {
		((EditText) screen.findViewById(R.id.text_old_password)).setText(old);
		((EditText) screen.findViewById(R.id.text_new_password)).setText(fresh);
		((EditText) screen.findViewById(R.id.text_confim_password)).setText(confirm);
	}
}
