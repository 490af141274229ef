/*
 * Drives checkout from the cart page. An order needs a courier before it submits. A cart row keeps
 * its colour number after the fabric's stored pictures shrink. Samples are sent to an address
 * picked from a list, and a newly registered user without an address cannot submit. Rows are
 * written straight into CartDal, ProductDao and SampleDao. For each picker, pick builds the screen
 * an activity last opened for a result, and answer then hands that screen's result back, so pick
 * must be called before answer.
 */
package com.fennerix.buyer.cart;

import static com.fennerix.buyer.activity.AccountSteps.login;
import static com.fennerix.buyer.activity.AccountSteps.newPhone;
import static com.fennerix.buyer.activity.AccountSteps.register;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.cart.CartSteps.addToCart;
import static com.fennerix.buyer.cart.CartSteps.cotton;
import static com.fennerix.buyer.cart.CartSteps.mainOn;
import static com.fennerix.buyer.cart.CartSteps.open;
import static com.fennerix.buyer.cart.CartSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.AccountSteps;
import com.fennerix.buyer.activity.AddressAty;
import com.fennerix.buyer.activity.ExpressAty;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.sqlite.CartDal;
import com.fennerix.buyer.sqlite.ProductDao;
import com.fennerix.buyer.sqlite.SampleDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the cart page to a confirmed order (with a courier) or confirmed samples (at a chosen address). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutTest {

	/** The screen from opened last for a result, shown. */
	private static <T extends Activity> T pick(Activity from, Class<T> type) {
		// peek leaves the intent queued, so answer can later take it with getNextStartedActivity.
		return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
	}

	/** Hands what the screen from opened last answered back to from. */
	private static void answer(Activity from, Activity screen) {
		// Takes the queued intent off and delivers the picked screen's result code and intent
		// against it.
		shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	private static void assertToast(int resId) {
		assertEquals(MyApplication.getInstance().getString(resId), ShadowToast.getTextOfLatestToast());
	}

	/** A sample of cotton() asked for demand 1, as the product screen stores it. */
	private static void addSample() {
		// The fabric is stored in ProductDao too; the sample refers to it only by product id 101.
		new ProductDao(MyApplication.getInstance()).save(cotton());
		SampleInfo sample = new SampleInfo();
		sample.setProductid("101");
		sample.setNeedid("1");
		sample.setState(0);
		// The uid is read when this runs, so it must be called after the login.
		sample.setUid(MyApplication.getUsername());
		new SampleDao(MyApplication.getInstance()).save(sample);
	}

	private static SampleSureAty checkOutSample(MainActivity main) throws Exception {
		main.findViewById(R.id.tab_chats).performClick();
		ListView list = (ListView) main.findViewById(R.id.sample_items_list);
		waitFor(() -> list.getChildCount() == 1);
		list.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
		// With one sample checked, the button's label counts 1.
		assertEquals(main.getString(R.string.action_order, 1), ((TextView) main.findViewById(R.id.button_pay)).getText().toString());
		return open(main, main.findViewById(R.id.button_pay), SampleSureAty.class);
	}

	@Test
	public void orderConfirmedWithACourierEmptiesTheCart() throws Exception {
		signIn();
		// 120 metres is above the break, so the expected total is 120 × 16.5 = 1980.
		addToCart(120);
		ActivityController<MainActivity> main = mainOn(R.id.tab_cart);
		ListView cart = (ListView) main.get().findViewById(R.id.cart_items_list);
		waitFor(() -> cart.getChildCount() == 1);
		cart.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
		OrderSureAty order = open(main.get(), main.get().findViewById(R.id.button_pay), OrderSureAty.class);
		TextView address = (TextView) order.findViewById(R.id.address);
		// The default address and the enabled submit button both arrive asynchronously.
		waitFor(() -> order.findViewById(R.id.submit_btn).isEnabled() && address.getText().toString().startsWith("张三"));
		assertEquals(order.getString(R.string.text_total_pay, 120 * 16.5f),
				((TextView) order.findViewById(R.id.text_totalpay_forend)).getText().toString());
		order.findViewById(R.id.submit_btn).performClick();
		// Without a courier the submit is refused with a toast.
		assertToast(R.string.tips_must_have_express);

		order.findViewById(R.id.txtexpress).performClick();
		ExpressAty couriers = pick(order, ExpressAty.class);
		ListView names = (ListView) couriers.findViewById(R.id.listview);
		// Four couriers load; the one at position 1 is picked, and its name then shows on the
		// order.
		waitFor(() -> names.getChildCount() == 4);
		names.performItemClick(names.getChildAt(1), 1, 1);
		answer(order, couriers);
		assertEquals("圆通速递", ((TextView) order.findViewById(R.id.txtexpress)).getText().toString());

		order.findViewById(R.id.submit_btn).performClick();
		waitFor(order::isFinishing);
		assertToast(R.string.hint_submit_order_success);
		// The submit empties the cart database; pausing and resuming makes the cart page reload
		// with no rows.
		waitFor(() -> new CartDal(order).getAll().isEmpty());
		main.pause().resume();
		waitFor(() -> cart.getAdapter().getCount() == 0);
	}

	@Test
	public void aColourWhosePictureTheSellerDroppedStillShows() throws Exception {
		signIn();
		// colour 5 chosen while the fabric had five colour pictures; the server now lists four
		ProductInfo cotton = cotton();
		// Five pictures, so colour 5 has a picture of its own here.
		cotton.setColpicurl("/files/red.png,/files/blue.png,/files/green.png,/files/yellow.png,/files/navy.png");
		CartInfo row = new CartInfo();
		row.setInfo(cotton);
		row.setColor("5");
		row.setNum(120);
		row.setPrice(16.5f);
		row.setMeasure("米");
		row.setNeedid("1");
		new CartDal(MyApplication.getInstance()).save(row);

		MainActivity main = mainOn(R.id.tab_cart).get();
		ListView cart = (ListView) main.findViewById(R.id.cart_items_list);
		waitFor(() -> cart.getChildCount() == 1);
		cart.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
		OrderSureAty order = open(main, main.findViewById(R.id.button_pay), OrderSureAty.class);
		ViewGroup rows = (ViewGroup) order.findViewById(R.id.productcontainer);
		waitFor(() -> order.findViewById(R.id.submit_btn).isEnabled() && rows.getChildCount() == 1);
		// The row still shows colour #5 even though the fabric on the server has fewer pictures.
		assertEquals("#5", ((TextView) rows.getChildAt(0).findViewById(R.id.delivery_setting_text_view)).getText().toString());

		// The stored fabric is replaced by the server's copy with four pictures, and the cart page
		// still lists the row afterwards.
		waitFor(() -> new CartDal(order).getAll().get(0).getInfo().getColpicurl().split(",").length == 4);
		ListView again = (ListView) mainOn(R.id.tab_cart).get().findViewById(R.id.cart_items_list);
		waitFor(() -> again.getChildCount() == 1);
	}

	@Test
	public void samplesConfirmedAtTheChosenAddress() throws Exception {
		signIn();
		addSample();
		SampleSureAty sure = checkOutSample(mainOn(R.id.tab_cart).get());
		TextView address = (TextView) sure.findViewById(R.id.address);
		waitFor(() -> address.getText().toString().startsWith("张三"));

		address.performClick();
		AddressAty addresses = pick(sure, AddressAty.class);
		ListView list = (ListView) addresses.findViewById(R.id.listview);
		waitFor(() -> list.getChildCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		answer(sure, addresses);
		// The shown address begins with the name from the picked list row.
		assertTrue(address.getText().toString().startsWith(((TextView) list.getChildAt(0).findViewById(R.id.address_name)).getText().toString()));

		sure.findViewById(R.id.submit_btn).performClick();
		waitFor(sure::isFinishing);
		assertToast(R.string.hint_submit_sample_success);
		// Confirmed samples leave no rows in state 0.
		waitFor(() -> new SampleDao(sure).getByState(0).isEmpty());
	}

	@Test
	public void withoutAnAddressNothingIsSubmitted() throws Exception {
		AccountSteps.setUp();
		// A freshly registered number, which has no address yet.
		String tel = newPhone();
		register(tel, "abc123");
		assertTrue(login(tel, "abc123").isFinishing());
		addSample();
		SampleSureAty sure = checkOutSample(mainOn(R.id.tab_cart).get());
		// A 300 ms pause and one poll let the address lookup settle before submit is pressed.
		Thread.sleep(300);
		waitFor(() -> true);
		sure.findViewById(R.id.submit_btn).performClick();
		// With no address the submit is refused, the screen stays open and the address field stays
		// empty.
		assertToast(R.string.tips_must_have_a_deliver);
		assertFalse(sure.isFinishing());
		assertEquals("", ((TextView) sure.findViewById(R.id.address)).getText().toString());
	}
}
