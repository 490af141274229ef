package com.fennerix.buyer.cart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.ApiServerStarter;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.LoginActivity;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.sqlite.async.CartDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CartsScratch {
	static void waitFor(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.call()) return;
			Thread.sleep(30);
		}
		System.out.println("TIMED OUT");
	}
	static void dump(View v, String ind) {
		if (v.getVisibility() != View.VISIBLE) return;
		String s = v.getClass().getSimpleName();
		try { s += " " + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
		if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
		System.out.println(ind + s);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	@Test
	public void run() throws Exception {
		ApiServerStarter.ensureRunning();
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("13800138000");
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.login).performClick();
		waitFor(() -> AccountManager.getInstance(login).getToken() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.reciver).performClick();
		Intent ai = shadowOf(main).getNextStartedActivity();
		final com.fennerix.buyer.activity.AddressAty aty = Robolectric.buildActivity(com.fennerix.buyer.activity.AddressAty.class, ai).setup().get();
		final ListView al = (ListView) aty.findViewById(R.id.listview);
		waitFor(() -> al.getChildCount() > 0);
		dump(aty.getWindow().getDecorView(), "");
		shadowOf(aty).clickMenuItem(R.id.add);
		Intent di = shadowOf(aty).getNextStartedActivity();
		final com.fennerix.buyer.activity.AddressDetailAty det = Robolectric.buildActivity(com.fennerix.buyer.activity.AddressDetailAty.class, di).setup().get();
		((EditText) det.findViewById(R.id.recipient_name)).setText("李四");
		((EditText) det.findViewById(R.id.recipient_telephone)).setText("13900000000");
		((EditText) det.findViewById(R.id.address_detail)).setText("上海市浦东新区1号");
		((EditText) det.findViewById(R.id.address_zip)).setText("200000");
		det.findViewById(R.id.save_button).performClick();
		waitFor(() -> det.isFinishing());
		shadowOf(aty).receiveResult(di, shadowOf(det).getResultCode(), shadowOf(det).getResultIntent());
		waitFor(() -> al.getAdapter().getCount() > 1);
		Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle();
		dump(aty.getWindow().getDecorView(), "");
		View row1 = al.getChildAt(0);
		row1.findViewById(R.id.isdefault).performClick();
		Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		dump(al, "");
		row1.findViewById(R.id.nav_delete).performClick();
		android.app.AlertDialog dlg = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		dlg.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		dump(al, "");
	}
}
