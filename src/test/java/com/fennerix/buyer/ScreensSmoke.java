package com.fennerix.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerix.buyer.activity.ExpressAty;
import com.fennerix.buyer.activity.LoginActivity;
import com.fennerix.buyer.activity.SettingActivity;
import com.fennerix.buyer.activity.SuggestAty;
import com.fennerix.buyer.activity.UploadActivity;
import com.fennerix.buyer.cart.OrderSureAty;
import com.fennerix.buyer.cart.PayOrderAty;
import com.fennerix.buyer.cart.SampleSureAty;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.sqlite.ExpressDal;
import com.fennerix.buyer.sqlite.async.CartDao;
import com.fennerix.buyer.sqlite.async.SampleDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Scratch smoke run of the screens helper's screens (not a surefire test). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ScreensSmoke {

	static void waitFor(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.call()) return;
			Thread.sleep(30);
		}
		throw new AssertionError("timed out; toast=" + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void run() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		ApiServerStarter.ensureRunning();
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("13800138000");
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.login).performClick();
		waitFor(() -> AccountManager.getInstance(login).getToken() != null);
		System.out.println("login uid=" + AccountManager.getInstance(login).getUid() + " toast=" + ShadowToast.getTextOfLatestToast());

		final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.check_update).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		System.out.println("update dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("download intent: " + shadowOf(setting).getNextStartedActivity());
		setting.findViewById(R.id.about).performClick();
		System.out.println("about: " + shadowOf(setting).getNextStartedActivity());
		setting.findViewById(R.id.accountpannel).performClick();
		System.out.println("account: " + shadowOf(setting).getNextStartedActivity());

		final SuggestAty suggest = Robolectric.buildActivity(SuggestAty.class).setup().get();
		assertTrue(!suggest.findViewById(R.id.submit_btn).isEnabled());
		((EditText) suggest.findViewById(R.id.editsuggest)).setText("please add more colours");
		suggest.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> suggest.isFinishing());
		System.out.println("suggest toast=" + ShadowToast.getTextOfLatestToast());

		ProductInfo product = new ProductInfo();
		product.setFid("101");
		product.setMeasure("米");
		product.setName("纯棉平纹布");
		product.setPicurl("/files/navy.png");
		product.setColpicurl("/files/red.png");
		CartInfo cart = new CartInfo();
		cart.setInfo(product);
		cart.setColor("2");
		cart.setNum(120);
		cart.setPrice(16.5f);
		cart.setNeedid("1");
		new com.fennerix.buyer.sqlite.CartDal(login).save(cart);
		final CartInfo[] saved = new CartInfo[1];
		Thread.sleep(500);
		new CartDao(login).fetchAll(new com.fennerix.buyer.sqlite.async.EmptyCallback<CartInfo>() {
			@Override
			public void onResults(java.util.List<CartInfo> list) {
				saved[0] = list.get(0);
			}
		});
		waitFor(() -> saved[0] != null);
		Intent sure = new Intent(login, OrderSureAty.class).putExtra("cart_ids", String.valueOf(saved[0].getId()));
		final OrderSureAty order = Robolectric.buildActivity(OrderSureAty.class, sure).setup().get();
		waitFor(() -> order.findViewById(R.id.submit_btn).isEnabled()
				&& ((TextView) order.findViewById(R.id.address)).getText().length() > 0);
		System.out.println("order: " + ((TextView) order.findViewById(R.id.address)).getText() + " | "
				+ ((TextView) order.findViewById(R.id.text_totalpay_forend)).getText());
		order.findViewById(R.id.submit_btn).performClick();
		System.out.println("no express toast=" + ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.txtexpress).performClick();
		Intent expressIntent = shadowOf(order).getNextStartedActivity();
		assertEquals(ExpressAty.class.getName(), expressIntent.getComponent().getClassName());
		shadowOf(order).receiveResult(expressIntent, Activity.RESULT_OK,
				new Intent().putExtra("express", new ExpressDal.ExpressInfo("顺丰速运", 1)));
		order.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> order.isFinishing());
		System.out.println("order toast=" + ShadowToast.getTextOfLatestToast());

		Intent pay = new Intent(login, PayOrderAty.class).putExtra("soid", "1001").putExtra("totalfee", 1980f);
		final PayOrderAty payAty = Robolectric.buildActivity(PayOrderAty.class, pay).setup().get();
		System.out.println("pay: " + ((TextView) payAty.findViewById(R.id.txtorder)).getText() + " "
				+ ((TextView) payAty.findViewById(R.id.txtpaymoney)).getText());
		payAty.findViewById(R.id.btncommit).performClick();
		waitFor(() -> payAty.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
		System.out.println("pay toast=" + ShadowToast.getTextOfLatestToast());

		SampleInfo sample = new SampleInfo();
		sample.setProductid("101");
		sample.setNeedid("1");
		sample.setState(0);
		sample.setUid("10001");
		new com.fennerix.buyer.sqlite.SampleDao(login).save(sample);
		Thread.sleep(300);
		Intent sampleSure = new Intent(login, SampleSureAty.class).putExtra("cartids", "1");
		final SampleSureAty sampleAty = Robolectric.buildActivity(SampleSureAty.class, sampleSure).setup().get();
		waitFor(() -> ((TextView) sampleAty.findViewById(R.id.address)).getText().length() > 0);
		sampleAty.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> sampleAty.isFinishing());
		System.out.println("sample toast=" + ShadowToast.getTextOfLatestToast());

		UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
		upload.findViewById(R.id.take_picture).performClick();
		Intent next = shadowOf(upload).getNextStartedActivity();
		assertNotNull(next);
		System.out.println("upload -> " + next.getComponent().getClassName() + " return=" + next.getBooleanExtra("need_return", false));
	}
}
