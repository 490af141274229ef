package com.fennerix.buyer.need;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.entity.NeedOrderInfo;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Shared steps of the needs and products screen tests: wait, call the stand-in, open screens (CartSteps.signIn signs in). */
public final class NeedsTestSupport {

	private NeedsTestSupport() {
	}

	/** Runs the main looper until the condition holds (background work and replies come in meanwhile). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The wait allows at most 2000 rounds with a 10 ms sleep each, about 20 seconds plus idle
		// time, before failing.
		for (int i = 0; i < 2000; i++) {
			// Idling delivers callbacks posted to the main thread. The sleep gives background work
			// and replies time to arrive.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out waiting");
	}

	/** A call to the API stand-in as the signed-in user, outside the app (as another device would make it). */
	public static JSONObject api(String route, String form) throws Exception {
		AccountManager account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
		// The request goes straight to the server, bypassing the app's request queue, so the app
		// sees the change only on its next load.
		HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.BASE_URL + route).openConnection();
		// With output enabled, HttpURLConnection sends a POST with the form as its body.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			// The form is not URL-encoded, so values must not contain '&', '=' or '%'.
			out.write(("uid=" + account.getUid() + "&token=" + account.getToken() + "&" + form).getBytes(StandardCharsets.UTF_8));
		}
		// The "\\A" delimiter reads the whole reply as one token. An empty body throws
		// NoSuchElementException.
		return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
	}

	/** The app started, a tap on the demand in its needs page: that demand's offers, loaded. */
	public static NeedProductAty openOffers(String demandId) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listview_needlist);
		waitFor(() -> row(list, demandId) >= 0);
		list.performItemClick(null, row(list, demandId), 0);
		NeedProductAty offers = follow(main, NeedProductAty.class);
		GridView grid = (GridView) offers.findViewById(R.id.ibu_list_goods);
		// The wait lasts for the grid's first content, so callers can read cells at once.
		waitFor(() -> grid.getAdapter().getCount() > 0);
		return offers;
	}

	/**
	 * Returns -1 when the demand is absent or the adapter is not set yet.
	 */
	private static int row(ListView list, String demandId) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof NeedOrderInfo && demandId.equals(((NeedOrderInfo) item).getId())) {
				return i;
			}
		}
		return -1;
	}

	/** The screen the given one started last, created and shown. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so another call returns the following one or
		// null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
