/*
 * Signs in, opens the seen-samples screen from the mine tab and checks the row for demand 1: its
 * quantity text, its sale status, and the name and price of its first fabric. It then checks that
 * a fabric with no colour prices shows no price, and that tapping the fabric opens the product
 * detail for that demand. row() finds the row by item id rather than by position, so the test does
 * not depend on list order, and waitFor polls until that item has loaded.
 */
package com.fennerix.buyer.activity;

import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.follow;
import static com.fennerix.buyer.need.NeedsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HadSawSampleAtyTest {

	@Test
	public void samplesSeenShowTheirDemandAndTheLowestPriceOfEachFabric() throws Exception {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_mine).performClick();
		main.findViewById(R.id.sawunit).performClick();
		HadSawSampleAty screen = follow(main, HadSawSampleAty.class);
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		// The list fills asynchronously, and row returns -1 until demand 1's item is in the
		// adapter, including while no adapter is set yet.
		waitFor(() -> row(list) >= 0);

		// Asking the adapter for the view with a null convertView gives a fully bound row,
		// whatever the ListView has laid out so far.
		View row = list.getAdapter().getView(row(list), null, list);
		assertEquals("求购500米", ((TextView) row.findViewById(R.id.quantity_desc)).getText().toString());
		assertEquals(screen.getString(R.string.on_sale), ((TextView) row.findViewById(R.id.sample_status)).getText().toString());
		// Child 0 of product_layout is the first fabric of the demand; the name and price below
		// are read from it.
		View fabric = ((ViewGroup) row.findViewById(R.id.product_layout)).getChildAt(0);
		assertEquals("纯棉平纹布", ((TextView) fabric.findViewById(R.id.fabric_name)).getText().toString());
		assertEquals("¥16.50/米", ((TextView) fabric.findViewById(R.id.price)).getText().toString());
		assertTrue(screen.findViewById(R.id.swipe_container).isEnabled());

		// a fabric without colour prices shows no price
		((HadSawSampleInfo) list.getAdapter().getItem(row(list))).getPlist().get(0).setColor(new ArrayList<ProductPriceInfo>());
		// Passing the old row as convertView rebinds the same view objects, so the fabric view
		// captured above now reflects the emptied colour list and its price text becomes "".
		list.getAdapter().getView(row(list), row, list);
		assertEquals("", ((TextView) fabric.findViewById(R.id.price)).getText().toString());

		// The detail screen must receive the demand's id, here "1", under extra_need_id.
		fabric.performClick();
		ProductDetailAty detail = follow(screen, ProductDetailAty.class);
		assertEquals("1", detail.getIntent().getStringExtra("extra_need_id"));
		assertEquals("纯棉平纹布", ((TextView) detail.findViewById(R.id.tv_product_detail_name)).getText().toString());
	}

	/** The row of the seeded demand 1's samples. */
	private static int row(ListView list) {
		// The null check covers the polls made before the screen sets an adapter; returning -1
		// keeps waitFor polling.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Items of other types are skipped, and the match is on the id string "1".
			if (item instanceof HadSawSampleInfo && "1".equals(((HadSawSampleInfo) item).getId())) {
				return i;
			}
		}
		return -1;
	}
}
