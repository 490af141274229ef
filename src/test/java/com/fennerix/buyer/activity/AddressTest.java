/*
 * Exercises a signed-in user's address list against the server: adding, setting the default,
 * editing, a refused save, deleting, and a default change after a reload. Editors are built from
 * the list's started intent, then filled and saved, and their result is handed back with
 * receiveResult. Rows are looked up by name among the list's laid-out children only, so a row
 * scrolled out of view counts as absent.
 */
package com.fennerix.buyer.activity;

import static com.fennerix.buyer.activity.AccountSteps.login;
import static com.fennerix.buyer.activity.AccountSteps.newPhone;
import static com.fennerix.buyer.activity.AccountSteps.register;
import static com.fennerix.buyer.activity.AccountSteps.waitFor;
import static com.fennerix.buyer.cart.CartSteps.mainOn;
import static com.fennerix.buyer.cart.CartSteps.open;
import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.sqlite.DeliveryDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My addresses, from the mine page: add one, make it the default, edit it, delete it after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AddressTest {

	/**
	 * Only the children laid out on screen are searched; null means no visible row has that name.
	 */
	private static View row(ListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (name.equals(((TextView) row.findViewById(R.id.address_name)).getText().toString())) {
				return row;
			}
		}
		return null;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The editor the list opened last, shown. */
	private static AddressDetailAty editor(AddressAty list) {
		// The intent is peeked, not taken, so save() can take it later and pass it to
		// receiveResult.
		return Robolectric.buildActivity(AddressDetailAty.class, shadowOf(list).peekNextStartedActivity()).setup().get();
	}

	/** Fills the editor's address and zip in, saves, and hands its answer back to the list. */
	private static void save(AddressAty list, AddressDetailAty editor, String address, String zip) throws Exception {
		((EditText) editor.findViewById(R.id.address_detail)).setText(address);
		((EditText) editor.findViewById(R.id.address_zip)).setText(zip);
		editor.findViewById(R.id.save_button).performClick();
		waitFor(editor::isFinishing);
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
	}

	@Test
	public void addEditMakeDefaultAndDelete() throws Exception {
		signIn();
		MainActivity main = mainOn(R.id.tab_mine).get();
		AddressAty screen = open(main, main.findViewById(R.id.reciver), AddressAty.class);
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// The list must show the user's existing address before anything is added.
		waitFor(() -> row(list, "张三") != null);

		shadowOf(screen).clickMenuItem(R.id.add);
		AddressDetailAty added = editor(screen);
		((EditText) added.findViewById(R.id.recipient_name)).setText("李四");
		((EditText) added.findViewById(R.id.recipient_telephone)).setText("13900000000");
		save(screen, added, "上海市浦东新区世纪大道1号", "200120");
		waitFor(() -> row(list, "李四") != null);
		assertEquals("上海市浦东新区世纪大道1号", text(row(list, "李四"), R.id.children));

		// Tapping the new row's default control moves the mark, so only that row shows it
		// afterwards.
		row(list, "李四").findViewById(R.id.isdefault).performClick();
		waitFor(() -> screen.getString(R.string.address_set_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, row(list, "李四").findViewById(R.id.measure_address_default).getVisibility());
		assertEquals(View.GONE, row(list, "张三").findViewById(R.id.measure_address_default).getVisibility());

		// the default address, edited, keeps its mark
		row(list, "李四").findViewById(R.id.details).performClick();
		AddressDetailAty edited = editor(screen);
		assertEquals("上海市浦东新区世纪大道1号", ((EditText) edited.findViewById(R.id.address_detail)).getText().toString());
		assertEquals("200120", ((EditText) edited.findViewById(R.id.address_zip)).getText().toString());
		save(screen, edited, "上海市浦东新区世纪大道2号", "200122");
		waitFor(() -> "上海市浦东新区世纪大道2号".equals(text(row(list, "李四"), R.id.children)));
		assertEquals(View.VISIBLE, row(list, "李四").findViewById(R.id.measure_address_default).getVisibility());

		// the server refuses an address without its detail, and nothing of it is kept
		shadowOf(screen).clickMenuItem(R.id.add);
		AddressDetailAty refused = editor(screen);
		// This editor never returns a result, so its start intent is taken off the list's queue
		// here.
		shadowOf(screen).getNextStartedActivity();
		((EditText) refused.findViewById(R.id.recipient_name)).setText("王五");
		((EditText) refused.findViewById(R.id.recipient_telephone)).setText("13700000000");
		((EditText) refused.findViewById(R.id.address_zip)).setText("100000");
		refused.findViewById(R.id.save_button).performClick();
		// The refusal text comes from the server's reply, and the editor stays open.
		waitFor(() -> "missing addr".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(refused.isFinishing());
		assertFalse(api("address", "").toString().contains("王五"));

		row(list, "李四").findViewById(R.id.nav_delete).performClick();
		// Cancelling the confirmation keeps the row; only the positive button deletes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNotNull(row(list, "李四"));
		row(list, "李四").findViewById(R.id.nav_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> row(list, "李四") == null);
		assertEquals(screen.getString(R.string.address_delete_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDefaultScrolledOutOfSightAfterAReloadStillMovesOnATap() throws Exception {
		AccountSteps.setUp();
		String tel = newPhone();
		register(tel, "abc123");
		assertTrue(login(tel, "abc123").isFinishing());
		// Eight addresses are added through the API, enough that after the reload the first one is
		// no longer laid out, as the wait below requires.
		for (int i = 1; i <= 8; i++) {
			api("address", "name=收件人" + i + "&telnum=13900000000&addr=街道" + i + "号&zip=100000");
		}
		MainActivity main = mainOn(R.id.tab_mine).get();
		AddressAty screen = open(main, main.findViewById(R.id.reciver), AddressAty.class);
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// The wait ends when the local store holds all eight addresses and the first row is on
		// screen.
		waitFor(() -> new DeliveryDal(screen).getAll().size() == 8 && row(list, "收件人1") != null);

		// back from a row's details the list is read from the store, newest first: the default (made first) is out of sight
		row(list, "收件人1").findViewById(R.id.details).performClick();
		// Returning with RESULT_CANCELED still makes the list reload from the store.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		waitFor(() -> row(list, "收件人8") != null && row(list, "收件人1") == null);

		// The first laid-out row is now the newest address, number 8.
		list.getChildAt(0).findViewById(R.id.isdefault).performClick();
		waitFor(() -> screen.getString(R.string.address_set_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, row(list, "收件人8").findViewById(R.id.measure_address_default).getVisibility());
		// getType is summed over every item in the adapter, including rows out of view. A total of
		// 1 means exactly one default, with the default marked by type 1.
		int defaults = 0;
		for (int i = 0; i < list.getCount(); i++) {
			defaults += ((DeliveryInfo) list.getItemAtPosition(i)).getType();
		}
		assertEquals(1, defaults);
	}
}
