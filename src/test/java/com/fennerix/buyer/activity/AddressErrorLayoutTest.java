/*
 * Calls AddressLoadCallback directly on a freshly set-up address screen, once with a Volley error
 * and once with an empty reply. Each time it checks the error layout's retry button and the
 * message in its second child.
 */
package com.fennerix.buyer.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The address screen's error layout: its retry button reaches the screen, and an empty list shows
 * the screen's own empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AddressErrorLayoutTest {

	/**
	 * The message is the error layout's child at index 1, which must be a TextView.
	 */
	private static String message(AddressAty aty) {
		return ((TextView) ((ViewGroup) aty.findViewById(R.id.error_layout)).getChildAt(1)).getText().toString();
	}

	@Test
	public void retryAfterANetworkErrorReloadsTheAddresses() {
		AddressAty aty = Robolectric.buildActivity(AddressAty.class).setup().get();
		// The error is handed to the callback directly, so the test does not depend on a failing
		// request.
		new AddressLoadCallback(aty).onError(new VolleyError("refused"));
		View retry = aty.findViewById(R.id.error_retry_btn);
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals(aty.getString(R.string.network_error), message(aty));

		// Retrying hides the button and shows the loading text while the reload runs.
		retry.performClick();
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(aty.getString(R.string.loading), message(aty));
	}

	@Test
	public void anEmptyReplyShowsTheNoAddressText() throws Exception {
		AddressAty aty = Robolectric.buildActivity(AddressAty.class).setup().get();
		// An address array with no entries must show the empty text, not an error.
		new AddressLoadCallback(aty).onJsonSuccess(new JSONObject("{\"address\":[]}"));
		assertEquals(View.VISIBLE, aty.findViewById(R.id.error_layout).getVisibility());
		assertEquals(aty.getString(R.string.empty_diliver), message(aty));
	}
}
