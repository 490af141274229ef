/*
 * Takes a signed-in buyer from the order list to the pay screen for one order and checks that the
 * screen's header names that order. It then presses commit twice on the same screen: first with
 * the default unpaid answer, then after switching PayTask to answer paid. A failed payment must
 * leave the screen open, and a successful one must close it.
 */
package com.fennerix.buyer.cart;

import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.cart.CartSteps.myOrders;
import static com.fennerix.buyer.cart.CartSteps.open;
import static com.fennerix.buyer.cart.CartSteps.orderRow;
import static com.fennerix.buyer.cart.CartSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.MyOrderAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Paying an unpaid order from my orders: the Alipay stand-in answers unpaid, or paid when the test says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayOrderTest {

	/**
	 * The paid answer is set through a static call on PayTask, so it would outlive this test
	 * unless it is reset here.
	 */
	@After
	public void unpaidAgain() {
		PayTask.answerPaidForTests(false);
	}

	@Test
	public void anUnpaidAnswerShowsFailureAndAPaidOneClosesTheScreen() throws Exception {
		signIn();
		MyOrderAty orders = myOrders();
		View row = orderRow((ListView) orders.findViewById(R.id.lv_coupon_enable), 1);
		// The order id is read from the row before leaving the list, so the pay screen's header
		// can be checked against the same order.
		String soid = ((TextView) row.findViewById(R.id.order_id)).getText().toString();
		// The pay screen is reached through the row's order_type view, not through a click on the
		// row itself.
		PayOrderAty pay = open(orders, row.findViewById(R.id.order_type), PayOrderAty.class);
		// The expected header is the pay_order_id format string filled with the id read from the
		// row.
		assertEquals(pay.getString(R.string.pay_order_id, soid), ((TextView) pay.findViewById(R.id.txtorder)).getText().toString());

		pay.findViewById(R.id.btncommit).performClick();
		// The first commit uses the unpaid answer, so the pay_failed toast is awaited and the
		// activity must not be finishing.
		waitFor(() -> pay.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());

		// The paid answer is switched on between the two clicks, so the second press of the same
		// button retries on the same screen.
		PayTask.answerPaidForTests(true);
		pay.findViewById(R.id.btncommit).performClick();
		waitFor(pay::isFinishing);
		// The toast is read only after finishing is seen, so the success message must already have
		// been shown by the time the screen closes.
		assertEquals(pay.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
	}
}
