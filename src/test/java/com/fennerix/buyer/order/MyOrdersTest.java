/*
 * Runs the orders screens of the signed-in test user through Robolectric against the app's API
 * server, using the shared steps of AccountSteps and CartSteps. One test places ten orders with
 * plain requests, then pages the list: offline, then online again through its footer. It then
 * opens the first order's detail. Another test posts a comment with a star and a photo on an order
 * row, then reads it back from the comment list. A third test writes rows straight into the local
 * order-product table and checks that a delete removes exactly one row.
 */
package com.fennerix.buyer.order;

import static com.fennerix.buyer.activity.AccountSteps.follow;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.cart.CartSteps.myOrders;
import static com.fennerix.buyer.cart.CartSteps.open;
import static com.fennerix.buyer.cart.CartSteps.orderRow;
import static com.fennerix.buyer.cart.CartSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.CommentActivity;
import com.fennerix.buyer.activity.MyOrderAty;
import com.fennerix.buyer.activity.PhotoPickerAty;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.fennerix.buyer.entity.OrderProductInfo;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.OrderProductDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** My orders: a page, more at the end (kept on screen when that fails), an order's detail, the comment on an order that waits for one, and the stored product lines of an order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyOrdersTest {

	/**
	 * The list's count includes its footer views, so they are subtracted to count order rows only;
	 * ten orders with one footer give getCount 11 and a result of 10.
	 */
	private static int orders(ListView list) {
		return list.getCount() - list.getFooterViewsCount();
	}

	@Test
	public void ordersAreListedAndMoreComeAtTheEnd() throws Exception {
		signIn();
		AtomicInteger placed = new AtomicInteger();
		// Each order asks for a different quantity, from 1 to 10, of the same fabric, so ten
		// separate orders are placed.
		for (int i = 0; i < 10; i++) {
			Map<String, String> params = RequestHelper.newParams();
			params.put("aid", "1");
			params.put("express", "顺丰速运");
			params.put("fabrics", "[{\"fid\":\"101\",\"did\":\"1\",\"color\":\"1\",\"num\":" + (i + 1) + "}]");
			// placed counts only successful replies, so a failed order leaves the waitFor below to
			// time out.
			RequestHelper.getInstance(MyApplication.getInstance()).post(RequestBuilder.ORDER_URL, params, new JsonRequestCallback() {
				@Override
				public void onJsonSuccess(JSONObject json) {
					placed.incrementAndGet();
				}
			});
		}
		waitFor(() -> placed.get() == 10);

		MyOrderAty screen = myOrders();
		ListView list = (ListView) screen.findViewById(R.id.lv_coupon_enable);
		assertEquals(10, orders(list));
		ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// The active network is dropped before scrolling to the end, so the load-more that the
		// scroll triggers has no connection; the list must stay visible and keep its ten rows.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		list.setSelection(9);
		// Position 10 is the row after orders 0 to 9, that is, the footer.
		waitFor(() -> list.getLastVisiblePosition() == 10);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(10, orders(list));

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// With the network back, the last child, which is the footer, is clicked to retry the
		// load-more, and rows beyond the first ten must then arrive.
		list.getChildAt(list.getChildCount() - 1).performClick();
		waitFor(() -> orders(list) > 10);

		TotalOrderInfo first = (TotalOrderInfo) list.getItemAtPosition(0);
		// The list is scrolled back to the top so that child 0 is the first order's view when the
		// item click is sent.
		list.setSelection(0);
		waitFor(() -> list.getFirstVisiblePosition() == 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// follow checks that the next started intent targets OrderDetailActivity and then creates
		// that screen from the intent.
		OrderDetailActivity detail = follow(screen, OrderDetailActivity.class);
		assertEquals(first.getSoid(), ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
		assertEquals(first.getFabrics().get(0).getName(), ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString());
	}

	@Test
	public void removingAProductLineLeavesTheOtherOrdersAndColours() throws Exception {
		OrderProductDao dao = new OrderProductDao(MyApplication.getInstance());
		OrderProductInfo line = new OrderProductInfo();
		line.setFid("101");
		// The same line object is reused: the dao's order id is switched and the line's colour
		// changed before each save, giving four rows of product 101.
		for (String order : new String[] { "order-a", "order-b" }) {
			dao.setOrderId(order);
			for (String colour : new String[] { "1", "2" }) {
				line.setColor(colour);
				dao.save(line);
			}
		}
		// After the loops the dao's order id and the line's colour are the last ones set, and the
		// expected rows show that only the row matching both is removed.
		dao.delete(line); // order-b, colour 2
		// The table is read directly and sorted by order and colour so the joined string has a
		// fixed order.
		Cursor left = ChatDatabaseHelper.getInstance(MyApplication.getInstance()).getReadableDatabase().rawQuery(
				"select orderid, color from orderproduct where productid='101' order by orderid, color", null);
		StringBuilder rows = new StringBuilder();
		while (left.moveToNext()) {
			rows.append(left.getString(0)).append('/').append(left.getString(1)).append(' ');
		}
		left.close();
		assertEquals("order-a/1 order-a/2 order-b/1 ", rows.toString());
	}

	@Test
	public void aCommentIsPostedOnAnOrderThatWaitsForOne() throws Exception {
		signIn();
		MyOrderAty screen = myOrders();
		// Row 4 is the order used as one that waits for a comment; tapping its order_type view
		// must start CommentActivity.
		View row = orderRow((ListView) screen.findViewById(R.id.lv_coupon_enable), 4);
		CommentActivity comment = open(screen, row.findViewById(R.id.order_type), CommentActivity.class);
		View submit = comment.findViewById(R.id.bt_bind_enterprise_top);
		EditText input = (EditText) comment.findViewById(R.id.et_input);
		input.setText("too short");
		assertFalse(submit.isEnabled());
		// With the nine-character text the counter shows 191, and submit stays disabled.
		assertEquals("191", ((TextView) comment.findViewById(R.id.tv_wordcount)).getText().toString());

		input.setText("soft, even and true to its colour");
		assertTrue(submit.isEnabled());
		comment.findViewById(R.id.star4).performClick();
		comment.findViewById(R.id.ib_add_photo).performClick();
		Intent picker = shadowOf(comment).getNextStartedActivity();
		assertEquals(PhotoPickerAty.class.getName(), picker.getComponent().getClassName());
		String photo = new File("stubs/server/files/navy.png").getAbsolutePath();
		// The picker result is handed back as an urls array holding one local file path; the photo
		// container must then hold two children.
		shadowOf(comment).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("urls", new String[] { photo }));
		assertEquals(2, ((ViewGroup) comment.findViewById(R.id.photo_container)).getChildCount());
		submit.performClick();
		// The comment screen finishing marks the post as done, and the success toast is checked
		// after that.
		waitFor(comment::isFinishing);
		assertEquals(comment.getString(R.string.msg_comment_success), ShadowToast.getTextOfLatestToast());

		Map<String, String> params = RequestHelper.newParams();
		// The order_type view's tag carries the row's TotalOrderInfo, and its first fabric's fid
		// selects the comment list to read back.
		params.put("fid", ((TotalOrderInfo) row.findViewById(R.id.order_type).getTag()).getFabrics().get(0).getFid());
		JSONObject[] listed = new JSONObject[1];
		RequestHelper.getInstance(comment).get(RequestBuilder.COMMENT_URL, params, new JsonRequestCallback() {
			@Override
			public void onJsonSuccess(JSONObject json) {
				listed[0] = json;
			}
		});
		waitFor(() -> listed[0] != null);
		// The first comment returned must be the one just posted, with its text, four stars and a
		// non-empty picture URL.
		JSONObject newest = listed[0].getJSONArray("comments").getJSONObject(0);
		assertEquals("soft, even and true to its colour", newest.getString("content"));
		assertEquals(4, newest.getInt("star"));
		assertFalse(newest.getString("picurl").isEmpty());
	}
}
