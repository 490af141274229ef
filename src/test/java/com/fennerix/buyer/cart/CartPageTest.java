/*
 * Tests the cart page of MainActivity, with rows written straight into CartDal through
 * CartSteps.addToCart. It checks the pay button's state and label, the total of the checked rows,
 * the price tier chosen by quantity, and deleting checked rows in edit mode. It also checks that
 * the samples list is empty when no one is signed in. text reads a TextView by id so it can be
 * compared with formatted string resources.
 */
package com.fennerix.buyer.cart;

import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.cart.CartSteps.addToCart;
import static com.fennerix.buyer.cart.CartSteps.mainOn;
import static com.fennerix.buyer.cart.CartSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.AccountSteps;
import com.fennerix.buyer.sqlite.CartDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart page (page 2 of the main screen): checks, quantities with their price tiers, the total, edit-mode delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CartPageTest {

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void quantityPicksThePriceTierAndTheTotalFollows() throws Exception {
		signIn();
		addToCart(99);
		MainActivity main = mainOn(R.id.tab_cart).get();
		ListView list = (ListView) main.findViewById(R.id.cart_items_list);
		// Rows are loaded from the database asynchronously.
		waitFor(() -> list.getChildCount() == 1);
		View pay = main.findViewById(R.id.button_pay);
		// With nothing checked, the pay button is disabled and its label counts 0.
		assertFalse(pay.isEnabled());
		assertEquals(main.getString(R.string.action_checkout, 0), text(main, R.id.button_pay));

		View row = list.getChildAt(0);
		row.findViewById(R.id.item_checkbox).performClick();
		assertTrue(pay.isEnabled());
		// 99 metres is under the 100-metre break, so 99 × 22 = 2178; one step up to 100 gives 100
		// × 16.5 = 1650.
		assertEquals(main.getString(R.string.text_total_pay, 99 * 22f), text(main, R.id.text_totalpay_forend));
		row.findViewById(R.id.cart_increase_button).performClick();
		assertEquals(main.getString(R.string.text_total_pay, 100 * 16.5f), text(main, R.id.text_totalpay_forend));
		((EditText) row.findViewById(R.id.info_edit)).setText("50");
		// Typing 50 drops back to the 22 tier: 50 × 22 = 1100, and the row's own price label shows
		// 22 a metre.
		assertEquals(main.getString(R.string.text_total_pay, 50 * 22f), text(main, R.id.text_totalpay_forend));
		assertEquals(main.getString(R.string.product_price, 22f, "米"), ((TextView) row.findViewById(R.id.price_text_view)).getText().toString());
		// The typed quantity reaches the database in the background.
		waitFor(() -> new CartDal(main).getAll().get(0).getNum() == 50);

		// a cleared field steps from the stored quantity
		EditText quantity = (EditText) row.findViewById(R.id.info_edit);
		quantity.setText("");
		// An empty field steps from the stored quantity: 50 less one shows 49, then, emptied
		// again, 49 plus one shows 50.
		row.findViewById(R.id.cart_decrease_button).performClick();
		assertEquals("49", quantity.getText().toString());
		quantity.setText("");
		row.findViewById(R.id.cart_increase_button).performClick();
		assertEquals("50", quantity.getText().toString());
		waitFor(() -> new CartDal(main).getAll().get(0).getNum() == 50);
	}

	@Test
	public void signedOutTheSamplesTabShowsAnEmptyList() throws Exception {
		// Only AccountSteps.setUp runs and there is no login, so no user is signed in.
		AccountSteps.setUp();
		MainActivity main = mainOn(R.id.tab_cart).get();
		main.findViewById(R.id.tab_chats).performClick();
		ListView samples = (ListView) main.findViewById(R.id.sample_items_list);
		// Waiting for the adapter rather than for rows matters here, since an empty list has no
		// children to count.
		waitFor(() -> samples.getAdapter() != null);
		assertEquals(0, samples.getAdapter().getCount());
	}

	@Test
	public void editModeDeletesTheCheckedRowsAndTheTotalFollows() throws Exception {
		signIn();
		addToCart(10);
		addToCart(20);
		MainActivity main = mainOn(R.id.tab_cart).get();
		ListView list = (ListView) main.findViewById(R.id.cart_items_list);
		waitFor(() -> list.getChildCount() == 2);
		list.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
		// The total of 20 × 22 = 440 shows that child 0 holds the 20-metre row, although it was
		// added second.
		assertEquals(main.getString(R.string.text_total_pay, 20 * 22f), text(main, R.id.text_totalpay_forend));

		main.findViewById(R.id.action_edit).performClick();
		// In edit mode the pay button becomes a delete button that counts the checked rows.
		assertEquals(main.getString(R.string.action_delete, 1), text(main, R.id.button_pay));
		main.findViewById(R.id.button_pay).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// After the delete nothing is checked, so the total drops to 0, and the 10-metre row is
		// the one left stored.
		assertEquals(main.getString(R.string.text_total_pay, 0f), text(main, R.id.text_totalpay_forend));
		waitFor(() -> new CartDal(main).getAll().size() == 1);
		assertEquals(10, new CartDal(main).getAll().get(0).getNum());
	}
}
