package com.fennerix.buyer.need;

import static com.fennerix.buyer.need.NeedsTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.GridView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.ProductDetailAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Scratch run (not a surefire test). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NeedsSmoke {
	static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
	}

	@Test
	public void run() throws Exception {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.listview_needlist);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		System.out.println("== needs page, rows " + list.getAdapter().getCount());
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		dump(list, "");
		list.performItemClick(list.getChildAt(0), 0, 0);
		NeedProductAty offers = follow(main, NeedProductAty.class);
		final GridView grid = (GridView) offers.findViewById(R.id.ibu_list_goods);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		System.out.println("== offers " + grid.getAdapter().getCount());
		dump(offers.getWindow().getDecorView(), "");
		View row = grid.getAdapter().getView(0, null, grid);
		row.performClick();
		ProductDetailAty detail = follow(offers, ProductDetailAty.class);
		Thread.sleep(1000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		System.out.println("== detail");
		dump(detail.getWindow().getDecorView(), "");
		detail.findViewById(R.id.btn_product_detail_cart).performClick();
		System.out.println("cart toast " + ShadowToast.getTextOfLatestToast() + " finishing " + detail.isFinishing());

		main.findViewById(R.id.add_image).performClick();
		NeedAddAty add = follow(main, NeedAddAty.class);
		android.content.Intent picker = shadowOf(add).getNextStartedActivity();
		System.out.println("picker " + picker);
		java.io.File dir = add.getFilesDir();
		String[] urls = new String[2];
		for (int i = 0; i < 2; i++) {
			java.io.File f = new java.io.File(dir, "p" + i + ".png");
			android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
			try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
			urls[i] = f.getPath();
		}
		shadowOf(add).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("urls", urls));
		add.findViewById(R.id.submit_btn).performClick();
		System.out.println("no type toast " + ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.product_type_layout).performClick();
		final com.fennerix.buyer.activity.CategoryListAty cat = follow(add, com.fennerix.buyer.activity.CategoryListAty.class);
		final GridView cg = (GridView) cat.findViewById(R.id.gridview);
		waitFor(() -> cg.getAdapter() != null && cg.getAdapter().getCount() > 0);
		dump(cat.getWindow().getDecorView(), "");
		cg.performItemClick(null, 1, 1);
		System.out.println("cat finishing " + cat.isFinishing() + " " + shadowOf(cat).getResultCode());
		android.content.Intent catIntent = new android.content.Intent(add, com.fennerix.buyer.activity.CategoryListAty.class);
		shadowOf(add).receiveResult(catIntent, shadowOf(cat).getResultCode(), shadowOf(cat).getResultIntent());
		add.findViewById(R.id.submit_btn).performClick();
		System.out.println("no num toast " + ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) add.findViewById(R.id.product_num_edit)).setText("800");
		add.findViewById(R.id.ibu_radio_delete).performClick();
		View voice = add.findViewById(R.id.ibu_layout_voice);
		System.out.println("down " + voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)) + " clock " + android.os.SystemClock.elapsedRealtime() + " overlay " + add.voiceRecordingView.getVisibility()+ " vis " + voice.getVisibility() + " " + voice.isEnabled());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		voice.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 3000, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		System.out.println("failed " + ShadowToast.showedToast(add.getString(R.string.send_voice_failed)) + " sd " + ShadowToast.showedToast(add.getString(R.string.Send_voice_need_sdcard_support)));
		System.out.println("sd " + com.fennerix.buyer.chatui.utils.FileUtils.isSdcardExist() + " clock " + android.os.SystemClock.elapsedRealtime());
		System.out.println("audio " + add.audioPath + " toast " + ShadowToast.getTextOfLatestToast());
		dump(add.getWindow().getDecorView(), "");
		add.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> add.isFinishing());
		System.out.println("posted toast " + ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.tab_mine).performClick();
		main.findViewById(R.id.sawunit).performClick();
		final com.fennerix.buyer.activity.HadSawSampleAty saw = follow(main, com.fennerix.buyer.activity.HadSawSampleAty.class);
		Thread.sleep(1500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		dump(saw.getWindow().getDecorView(), "");
	}
}
