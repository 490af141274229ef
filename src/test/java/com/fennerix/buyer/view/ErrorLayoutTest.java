package com.fennerix.buyer.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennerix.buyer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorLayoutTest {

	@Test
	public void retryReachesTheHostUnderTheIdItSwitchesOn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ErrorLayout layout = new ErrorLayout(activity, null);
		final List<Integer> clicks = new ArrayList<Integer>();
		layout.showNetError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add(v.getId());
			}
		});
		View retry = layout.findViewById(R.id.error_retry_btn);
		assertEquals(View.VISIBLE, retry.getVisibility());
		retry.performClick();
		assertEquals(1, clicks.size());
		assertEquals(R.id.error_retry_btn, (int) clicks.get(0));

		layout.showError(6);
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(activity.getString(R.string.empty_diliver), ((TextView) layout.getChildAt(1)).getText().toString());
	}
}
