/*
 * Checks with Robolectric that the list view calls its load-more listener once when scrolled near
 * the end, makes no further call until new rows arrive, and calls again when its footer is tapped.
 * setUp builds a 400-pixel-high list of 30 rows whose listener only counts calls, and each test
 * scrolls and reads that count.
 */
package com.fennerix.zhaobulibrary.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {

	private LoadMoreListView listView;
	private ArrayAdapter<String> adapter;
	private int calls;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new LoadMoreListView(activity, null);
		activity.setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		addRows(30);
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(new Retryable() {
			@Override
			public void retry() {
				calls++;
			}
		});
		// Runs the main looper's pending work so the list is laid out before any test scrolls.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void addRows(int n) {
		for (int i = 0; i < n; i++) {
			adapter.add("row " + adapter.getCount());
		}
	}

	private void scrollToEnd() {
		// Selects the second-to-last position the list reports (29 if it reports 31), then idles
		// the looper so the scroll is laid out and the listener is reached.
		listView.setSelection(listView.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsOnceAtTheEndAndAgainOnlyAfterThePageArrives() {
		assertEquals(0, calls);
		scrollToEnd();
		assertEquals(1, calls);
		// Going back to the top and down again must not call a second time, because no new page
		// has arrived yet.
		listView.setSelection(0);
		scrollToEnd();
		assertEquals(1, calls);

		// ArrayAdapter.add notifies the list, so these 30 extra rows count as the arrived page and
		// the next scroll to the end loads again.
		addRows(30);
		shadowOf(Looper.getMainLooper()).idle();
		scrollToEnd();
		assertEquals(2, calls);
	}

	@Test
	public void footerTapRetriesAFailedLoad() {
		scrollToEnd();
		assertEquals(1, calls);
		// The last visible child is taken as the footer, and it must show its tap-to-load prompt
		// after the first load.
		TextView footer = (TextView) listView.getChildAt(listView.getChildCount() - 1);
		assertEquals("点击加载更多", footer.getText().toString());
		footer.performClick();
		assertEquals(2, calls);
	}
}
