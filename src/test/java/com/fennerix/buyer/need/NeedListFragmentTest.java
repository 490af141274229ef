/*
 * Checks the demand list on the main screen through one session. Demands come first from the local
 * cache, then a server refresh runs, then loading more when the last row shows. A pull-to-refresh
 * picks up a newly posted demand. A seller push marks one demand as unread, and tapping it opens
 * its offers and clears the badge. waitUntilIdle reaches the list's loader through reflection, so
 * that the refresh is not triggered while a page is still loading.
 */
package com.fennerix.buyer.need;

import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.api;
import static com.fennerix.buyer.need.NeedsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.MainPagerAdapter;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.paging.PagedListLoader;
import com.fennerix.buyer.sqlite.NeedOrderDao;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NeedListFragmentTest {

	@Test
	public void cachedDemandsThenServerRefreshAndLoadMoreAndAPushBadgeThatATapClears() throws Exception {
		signIn();
		// an earlier session left the newest seeded demand in the local cache
		NeedOrderInfo cached = new NeedOrderInfo();
		cached.setId("1");
		cached.setUptime(1733300000);
		cached.setType("棉布");
		cached.setNum(500);
		cached.setRmdnum(2);
		// The cached demand is saved through NeedOrderDao before MainActivity is built, so the
		// first list can come from the cache.
		new NeedOrderDao(RuntimeEnvironment.getApplication()).saveAll(Collections.singletonList(cached));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.listview_needlist);
		final View errorLayout = main.findViewById(R.id.errorlayout);
		// The hidden error layout shows that the server load after the cached rows did not fail.
		waitFor(() -> ids(list).contains("1") && errorLayout.getVisibility() == View.GONE);

		// the last row comes into view: the older demand comes from the stand-in
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		// Measuring and laying out at 480x4000 puts every row on screen, which triggers the next
		// page.
		list.layout(0, 0, 480, 4000);
		waitFor(() -> ids(list).contains("2"));
		// The older demand is appended at the end of the list.
		assertEquals("2", ids(list).get(ids(list).size() - 1));

		// a demand posted elsewhere shows on top after a pull (one made while a page loads is ignored)
		String posted = api("demand", "type=pull&num=7").getString("id");
		// Because of this wait, the refresh below is not dropped by a page load still in progress.
		waitUntilIdle(main);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refreshlayout_needlist);
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
		waitFor(() -> posted.equals(ids(list).get(0)));
		// The row count is saved here so the tap later can be shown to add or remove no rows.
		int rows = ids(list).size();
		// it has no composition: its row shows its date and state, and no other demand's composition
		list.layout(0, 0, 480, 4000);
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.row_one).getVisibility());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.row_two_text).getVisibility());

		// a seller's offer pushed for demand 1 raises its badge; a tap opens its offers and clears it
		PushManager.getInstance().turnOnPush(main);
		PushManager.getInstance().deliver(main, ("{\"act\":\"sallerproduct\",\"message\":{\"fabric\":\"{\\\"fid\\\":\\\"102\\\"}\","
				+ "\"did\":\"1\",\"uid\":\"s1\",\"uptime\":" + System.currentTimeMillis() / 1000 + "}}").getBytes("UTF-8"));
		int row = ids(list).indexOf("1");
		// The row of demand 1 is found once and reused, so the badge and the tap refer to the same
		// position.
		waitFor(() -> "1".equals(badge(list, row)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.newNeedBadge).getVisibility());

		list.performItemClick(null, row, row);
		Intent offers = shadowOf(main).getNextStartedActivity();
		assertEquals(NeedProductAty.class.getName(), offers.getComponent().getClassName());
		assertEquals("1", ((NeedOrderInfo) offers.getSerializableExtra("product")).getId());
		// the unread count gives way to the demand's count of offers
		assertEquals("3", badge(list, row));
		assertEquals(View.GONE, main.findViewById(R.id.newNeedBadge).getVisibility());
		// Clearing the badge must leave the number of rows unchanged.
		assertEquals(rows, ids(list).size());
	}

	private static void waitUntilIdle(MainActivity main) throws Exception {
		// Half a second of looper time lets pending posts run before the loader's flag is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Field pages = MainActivity.class.getDeclaredField("tabAdapter");
		pages.setAccessible(true);
		// The demand list is page 0 of the pager adapter that MainActivity keeps in tabAdapter.
		NeedListFragment page = (NeedListFragment) ((MainPagerAdapter) pages.get(main)).getItem(0);
		Field loading = PagedListLoader.class.getDeclaredField("loading");
		loading.setAccessible(true);
		// The wait ends when PagedListLoader's private loading flag is false, meaning no page
		// request is in flight.
		waitFor(() -> !loading.getBoolean(page.loader));
	}

	private static String badge(ListView list, int row) {
		TextView badge = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.action_text);
		// A fresh row is built for the position; the badge's text counts only while the badge is
		// visible, and null means no badge.
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
	}

	private static List<String> ids(ListView list) {
		List<String> ids = new ArrayList<>();
		// A missing adapter yields an empty list, and items that are not NeedOrderInfo are
		// skipped.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof NeedOrderInfo) {
				ids.add(((NeedOrderInfo) item).getId());
			}
		}
		return ids;
	}
}
