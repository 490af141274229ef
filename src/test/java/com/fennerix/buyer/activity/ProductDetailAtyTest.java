/*
 * Checks the product detail screen reached from demand 1's offers. The unit price must follow the
 * typed colour number and weight. The chat, gallery, cart and sample buttons must each open or
 * store what they should, and the cart and sample rows must reach the local database. A second
 * test checks the add-to-cart screen's price for a typed colour and quantity. Both tests sign in
 * and open the offers for demand 1 first.
 */
package com.fennerix.buyer.activity;

import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.follow;
import static com.fennerix.buyer.need.NeedsTestSupport.openOffers;
import static com.fennerix.buyer.need.NeedsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.activity.ChatActivity;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.need.NeedProductAty;
import com.fennerix.buyer.sqlite.CartDal;
import com.fennerix.buyer.sqlite.SampleDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ProductDetailAtyTest {

	@Test
	public void priceFollowsColourAndWeightAndTheSampleAndCartRowsAreStored() throws Exception {
		signIn();
		NeedProductAty offers = openOffers("1");
		GridView grid = (GridView) offers.findViewById(R.id.ibu_list_goods);
		grid.getAdapter().getView(0, null, grid).performClick();
		ProductDetailAty detail = follow(offers, ProductDetailAty.class);
		EditText colour = (EditText) detail.findViewById(R.id.et_product_detail_color);
		EditText weight = (EditText) detail.findViewById(R.id.et_product_detail_weight);
		TextView price = (TextView) detail.findViewById(R.id.tv_productDetailPrice);
		// the demand's quantity comes in as the weight, at the bulk price of colour 1
		waitFor(() -> "500".equals(weight.getText().toString()));
		// The price updates on each text change: colour 1 at 500 gives 24.00, colour 3 at 500
		// gives 26.00, colour 3 at 20 gives 30.00, and at 60 it is back to 26.00, so colour 3's
		// tier break lies between 21 and 60.
		assertEquals("¥24.00/米", price.getText().toString());
		colour.setText("3");
		assertEquals("¥26.00/米", price.getText().toString());
		weight.setText("20");
		assertEquals("¥30.00/米", price.getText().toString());
		weight.setText("60");
		assertEquals("¥26.00/米", price.getText().toString());

		detail.findViewById(R.id.btn_product_detail_chat).performClick();
		// The chat button starts ChatActivity with the groupId extra s2.
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("s2", chat.getStringExtra("groupId"));

		ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.vp_productDetailImages);
		// A down and an up 50 ms apart at the same point make a tap on the first picture, which
		// opens the gallery; its total reads 2.
		pictures.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		pictures.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
		ProductImgListAty gallery = follow(detail, ProductImgListAty.class);
		assertEquals("2", ((TextView) gallery.findViewById(R.id.tv_total)).getText().toString());

		// Adding to cart toasts and finishes the screen; the row keeps the last colour (3), weight
		// (60) and price (26) typed above.
		detail.findViewById(R.id.btn_product_detail_cart).performClick();
		assertEquals(detail.getString(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		CartDal carts = new CartDal(detail);
		// The cart row is saved in the background, so the test polls until it appears.
		waitFor(() -> carts.getAll().size() == 1);
		CartInfo cart = carts.getAll().get(0);
		assertEquals("201", cart.getInfo().getFid());
		assertEquals("3", cart.getColor());
		assertEquals(60, cart.getNum());
		assertEquals(26f, cart.getPrice(), 0f);
		assertEquals("1", cart.getNeedid());

		// The first screen has finished, so a new one is built from the same intent to ask for a
		// sample.
		ProductDetailAty again = Robolectric.buildActivity(ProductDetailAty.class, detail.getIntent()).setup().get();
		again.findViewById(R.id.btn_product_detail_sample).performClick();
		assertTrue(again.isFinishing());
		SampleDao samples = new SampleDao(again);
		// State 0 holds the sample requests just saved; one row for product 201 and demand 1 is
		// expected.
		waitFor(() -> samples.getByState(0).size() == 1);
		SampleInfo sample = samples.getByState(0).get(0);
		assertEquals("201", sample.getProductid());
		assertEquals("1", sample.getNeedid());
	}

	@Test
	public void addToCartPricesTheTypedColourAboveTenMetres() throws Exception {
		signIn();
		openOffers("1");
		ProductAddCartAty screen = Robolectric.buildActivity(ProductAddCartAty.class,
				new Intent().putExtra("id", "201").putExtra("needid", "1")).setup().get();
		// The product and its three colour prices load asynchronously, and the fields are filled
		// only after both have arrived.
		waitFor(() -> screen.product != null && screen.priceList.size() == 3);
		((EditText) screen.findViewById(R.id.et_input_note)).setText("3");
		((EditText) screen.findViewById(R.id.et_input_quantity)).setText("20");
		screen.findViewById(R.id.btn_add_cart).performClick();
		CartDal carts = new CartDal(screen);
		waitFor(() -> carts.getAll().size() == 1);
		// Colour 3 at 20 metres stores 26, not the 30 the detail screen showed for that weight.
		assertEquals(26f, carts.getAll().get(0).getPrice(), 0f);
	}
}
