package com.fennerix.buyer.cart;

import static com.fennerix.buyer.activity.AccountSteps.follow;
import static com.fennerix.buyer.activity.AccountSteps.login;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.MyOrderAty;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.activity.AccountSteps;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.sqlite.CartDal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps the cart, order and address tests share: the seeded user signed in, the main screen on a page, a cart row. */
public final class CartSteps {
	private CartSteps() {
	}

	/** The stand-in's seeded user (13800138000, uid 10001), signed in through the login screen. */
	public static void signIn() throws Exception {
		AccountSteps.setUp();
		// login hands back the login screen; it finishing means the sign-in was accepted.
		assertTrue(login("13800138000", "123456").isFinishing());
	}

	/** The app as it starts, with the bottom tab tabId chosen. */
	public static ActivityController<MainActivity> mainOn(int tabId) {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent starts MainActivity the way the launcher would.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so the tab view exists before it is clicked.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
		main.get().findViewById(tabId).performClick();
		return main;
	}

	/** Clicks view and shows the screen it opened. */
	public static <T extends Activity> T open(Activity from, View view, Class<T> type) {
		view.performClick();
		// follow picks up the screen that the click started from from.
		return follow(from, type);
	}

	/** The seeded fabric 101: 22 a metre below 100 metres, 16.5 for colour 2 from 100 metres on. */
	public static ProductInfo cotton() {
		ProductInfo product = new ProductInfo();
		product.setFid("101");
		product.setName("纯棉平纹布");
		product.setMeasure("米");
		// Keeps BASE_URL up to /interface/ and swaps the rest for the picture path, so the picture
		// comes from the same server.
		product.setPicurl(ApiConfig.BASE_URL.replaceFirst("/interface/.*", "/files/navy.png"));
		product.setMprice(22);
		product.setMweight(100);
		List<ProductPriceInfo> prices = new ArrayList<ProductPriceInfo>();
		// Both colours get the 16.5 tier price; mweight 100 is the tier's threshold in metres.
		for (String no : new String[] { "1", "2" }) {
			ProductPriceInfo price = new ProductPriceInfo();
			price.setNo(no);
			price.setPrice(16.5f);
			prices.add(price);
		}
		product.setColor(prices);
		return product;
	}

	/** A cart row of colour 2 of cotton(), stored as the product screen stores it. */
	public static void addToCart(int num) {
		CartInfo row = new CartInfo();
		row.setInfo(cotton());
		row.setColor("2");
		row.setNum(num);
		// Mirrors the tier: below 100 metres 22, otherwise 16.5; for example, 120 metres gets
		// 16.5.
		row.setPrice(num < 100 ? 22 : 16.5f);
		row.setMeasure("米");
		row.setNeedid("1");
		new CartDal(RuntimeEnvironment.getApplication()).save(row);
	}

	/** My orders, opened from the mine page, with its first page shown. */
	public static MyOrderAty myOrders() throws Exception {
		MainActivity main = mainOn(R.id.tab_mine).get();
		MyOrderAty orders = open(main, main.findViewById(R.id.btn_myacount_order), MyOrderAty.class);
		ListView list = (ListView) orders.findViewById(R.id.lv_coupon_enable);
		// Waits until the list has laid out more than one row.
		waitFor(() -> list.getChildCount() > 1);
		return orders;
	}

	/** The row of the first listed order in state stat, scrolled into view (the next page loads when the last row shows). */
	public static View orderRow(ListView list, int stat) throws Exception {
		for (int i = 0; i < list.getCount(); i++) {
			Object order = list.getItemAtPosition(i);
			// A null item marks the end of the loaded rows; selecting the row before it makes the
			// next page load.
			if (order == null) {
				int count = list.getCount();
				list.setSelection(i - 1);
				// The loop goes on once the count has grown, scanning the newly loaded rows.
				waitFor(() -> list.getCount() > count);
			} else if (((TotalOrderInfo) order).getStat() == stat) {
				int at = i;
				list.setSelection(at);
				waitFor(() -> list.getFirstVisiblePosition() <= at && at <= list.getLastVisiblePosition());
				// getChildAt counts only visible children, hence the offset by the first visible
				// position.
				return list.getChildAt(at - list.getFirstVisiblePosition());
			}
		}
		// Reached only when every loaded order was scanned without a match.
		throw new AssertionError("no order in state " + stat);
	}
}
