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
		main.findViewById(R.id.btn_myacount_order).performClick();
		Intent mo = shadowOf(main).getNextStartedActivity();
		final com.fennerix.buyer.activity.MyOrderAty my = Robolectric.buildActivity(com.fennerix.buyer.activity.MyOrderAty.class, mo).setup().get();
		final ListView ol = (ListView) my.findViewById(R.id.lv_coupon_enable);
		waitFor(() -> ol.getChildCount() > 1);
		ol.performItemClick(ol.getChildAt(0), 0, 0);
		Intent d = shadowOf(my).getNextStartedActivity();
		final com.fennerix.buyer.order.OrderDetailActivity od = Robolectric.buildActivity(com.fennerix.buyer.order.OrderDetailActivity.class, d).setup().get();
		dump(od.getWindow().getDecorView(), "");
		View chat = od.findViewById(R.id.btn_chat);
		chat.performClick();
		System.out.println("chat -> " + shadowOf(od).getNextStartedActivity());
		View pic = ((ViewGroup) od.findViewById(R.id.pic_scroll_in)).getChildAt(0);
		if (pic != null) { pic.performClick(); System.out.println("pic -> " + shadowOf(od).getNextStartedActivity()); }
	}
}
