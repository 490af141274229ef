/*
 * Opens the offers for demand 1 and checks how their new marks behave. An offer shows its badge
 * until it is opened. The read mark is then written to WrapProductDao and survives rebuilding the
 * screen from the same intent. A second test checks that a recycled cell for an offer without
 * pictures hides its photo. The helpers build fresh cells from the grid's adapter so each check
 * sees the current data.
 */
package com.fennerix.buyer.need;

import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.follow;
import static com.fennerix.buyer.need.NeedsTestSupport.openOffers;
import static com.fennerix.buyer.need.NeedsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.ProductDetailAty;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.sqlite.WrapProductDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NeedProductAtyTest {

	@Test
	public void offersShowAsNewUntilOpened() throws Exception {
		signIn();
		NeedProductAty offers = openOffers("1");
		GridView grid = (GridView) offers.findViewById(R.id.ibu_list_goods);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("亚麻混纺", text(grid, 0, R.id.title));
		// The price cell shows a range per unit, here 24.0 to 26.0 with a currency sign and /米.
		assertEquals("¥24.0-26.0/米", text(grid, 0, R.id.price));
		assertEquals(View.VISIBLE, badge(grid, 0));

		grid.getAdapter().getView(0, null, grid).performClick();
		ProductDetailAty detail = follow(offers, ProductDetailAty.class);
		assertEquals("亚麻混纺", ((TextView) detail.findViewById(R.id.tv_product_detail_name)).getText().toString());
		// Opening the offer clears its badge on the current screen straight away.
		assertEquals(View.GONE, badge(grid, 0));

		// the read mark is stored: opened again, the offer shows read and the other one new
		WrapProductDao store = new WrapProductDao(RuntimeEnvironment.getApplication());
		// The read mark is stored asynchronously, so the test waits until offer fid 201 is stored
		// with state OLD.
		waitFor(() -> store.queryNewer("1", 0).stream().anyMatch(w -> "201".equals(w.getProductInfo().getFid())
				&& w.getState() == WrapProductInfo.OLD));
		NeedProductAty again = Robolectric.buildActivity(NeedProductAty.class, offers.getIntent()).setup().get();
		GridView grid2 = (GridView) again.findViewById(R.id.ibu_list_goods);
		waitFor(() -> grid2.getAdapter().getCount() == 2);
		// After the rebuild, the opened offer stays read and the other one still shows as new.
		assertEquals(View.GONE, badge(grid2, 0));
		assertEquals(View.VISIBLE, badge(grid2, 1));
	}

	@Test
	public void anOfferWithoutPicturesShowsNoneInARecycledCell() throws Exception {
		signIn();
		NeedProductAty offers = openOffers("1");
		GridView grid = (GridView) offers.findViewById(R.id.ibu_list_goods);
		View cell = grid.getAdapter().getView(0, null, grid);
		((WrapProductInfo) grid.getAdapter().getItem(1)).getProductInfo().setPicurl("");
		// The first offer's cell is passed back as convertView for the second offer, so nothing
		// from the first offer's picture may remain.
		grid.getAdapter().getView(1, cell, grid);
		assertEquals(View.GONE, cell.findViewById(R.id.photo).getVisibility());
	}

	private static String text(GridView grid, int position, int id) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
	}

	private static int badge(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.badge).getVisibility();
	}
}
