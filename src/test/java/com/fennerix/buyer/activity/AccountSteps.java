package com.fennerix.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fennerix.buyer.ApiServerStarter;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.fennerix.buyer.net.RequestHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the account screen tests share: the stand-in up, the SMS code it prints, sign-up and sign-in through the screens. */
public final class AccountSteps {
	/**
	 * Everything written to System.out since the last reset. Tee writes into it and smsCode reads
	 * and clears it, both while holding its monitor.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	private AccountSteps() {
	}

	/** Fresh app singletons (they hold an earlier test's application), the API stand-in up, and what it prints recorded (for the SMS codes). */
	public static void setUp() throws Exception {
		// Each singleton keeps itself in a static field named "instance". Clearing it makes the
		// next getInstance build against this test's application. If the field is renamed, this
		// throws NoSuchFieldException.
		for (Class<?> type : new Class<?>[] { ChatDatabaseHelper.class, AccountManager.class, RequestHelper.class }) {
			Field field = type.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
		ApiServerStarter.ensureRunning();
		// Wraps System.out only once across repeated setUp calls. A Tee around a Tee would copy
		// every byte into the buffer twice.
		synchronized (AccountSteps.class) {
			if (!(System.out instanceof Tee)) {
				System.setOut(new Tee(System.out));
			}
		}
	}

	public static String newPhone() {
		// Always 11 digits: "139" plus a zero-padded number below 10^8, so 4217 gives
		// "13900004217". Being random, a fresh run rarely reuses a registered number.
		return "139" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** The code the stand-in printed for tel since the last call. */
	public static String smsCode(String tel) throws Exception {
		// tel goes into the regex unquoted. It is only safe while it holds digits alone.
		Pattern pattern = Pattern.compile("SMS to " + tel + ": code (\\d+)");
		String[] code = new String[1];
		// The whole buffer is cleared once a match is found. Any other number's code printed
		// before then is lost.
		waitFor(() -> {
			synchronized (printed) {
				// Decoded with the platform default charset.
				Matcher m = pattern.matcher(new String(printed.toByteArray()));
				if (m.find()) {
					code[0] = m.group(1);
					printed.reset();
				}
			}
			return code[0] != null;
		});
		return code[0];
	}

	/** Signs a new user up from the login screen: phone and agreement, then the printed code and the password. */
	public static void register(String tel, String password) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_register).performClick();
		RegisterActivity1 phoneStep = follow(login, RegisterActivity1.class);
		((EditText) phoneStep.findViewById(R.id.et_tel)).setText(tel);
		((CheckBox) phoneStep.findViewById(R.id.agreeCheckBox)).setChecked(true);
		phoneStep.findViewById(R.id.registerButton).performClick();
		// The next screen starts only when the code request's reply arrives. peek leaves that
		// intent queued for follow.
		waitFor(() -> shadowOf(phoneStep).peekNextStartedActivity() != null);
		// Kept before follow consumes it, so the result can be delivered back to the phone step
		// further down.
		Intent codeIntent = shadowOf(phoneStep).peekNextStartedActivity();
		RegisterActivity codeStep = follow(phoneStep, RegisterActivity.class);
		((EditText) codeStep.findViewById(R.id.et_code)).setText(smsCode(tel));
		((EditText) codeStep.findViewById(R.id.et_password)).setText(password);
		codeStep.findViewById(R.id.btn_register).performClick();
		waitFor(codeStep::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(codeStep).getResultCode());
		// A finished activity's result does not reach its caller here, so it is handed over by
		// hand. On RESULT_OK the phone step must finish.
		shadowOf(phoneStep).receiveResult(codeIntent, Activity.RESULT_OK, null);
		assertEquals(true, phoneStep.isFinishing());
	}

	/** Fills in and sends the login screen; returns it once it has finished or a toast came. */
	public static LoginActivity login(String tel, String password) throws Exception {
		// Drops earlier toasts so the wait below cannot end on one left over from a previous step.
		ShadowToast.reset();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(tel);
		((EditText) login.findViewById(R.id.et_pwd)).setText(password);
		login.findViewById(R.id.login).performClick();
		waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		return login;
	}

	/** Runs the main looper until the condition holds (replies and background work come in meanwhile). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 1000 rounds of 10 ms sleep, so at least 10 seconds. Each round idles the main
		// looper first so posted replies run.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		// Failures usually surface as toasts, so the last one is reported.
		throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
	}

	/** The screen that from started last, created and shown. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		return start(from, type).get();
	}

	public static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
		// The intent is removed from the queue. Following the same start twice fails
		// assertNotNull.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Built from the real intent so the screen sees its extras.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Passes everything on to the real stdout and keeps a copy. */
	private static final class Tee extends PrintStream {
		Tee(PrintStream out) {
			// Autoflush on, so printed lines reach the real stdout at once.
			super(out, true);
		}

		@Override
		public void write(byte[] b, int off, int len) {
			// The real stdout comes first, then the copy under the lock smsCode reads with.
			super.write(b, off, len);
			synchronized (printed) {
				printed.write(b, off, len);
			}
		}

		@Override
		public void write(int b) {
			// Single-byte writes are copied too, so no output path bypasses the buffer.
			super.write(b);
			synchronized (printed) {
				printed.write(b);
			}
		}
	}
}
