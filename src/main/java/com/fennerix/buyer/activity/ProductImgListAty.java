/*
 * Full-screen photo viewer opened with a comma-separated URL string, an optional caption and a
 * starting index. It pages through the URLs with PhotoPagerAdapter, shows an "n/total" counter
 * when there is more than one photo, and plays its own enter and exit animations.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.PhotoPagerAdapter;

public class ProductImgListAty extends Activity  implements ViewPager.OnPageChangeListener{


	private TextView infoText;
	private String urls;
	private String info;
	private int position;
	private TextView indexText;
	private TextView totalText;
	private LinearLayout counterLayout;
	/**
	 * 页面跳转,并传递参数
	 * @param context
	 * @param urls
	 * @param info
	 */
	public static void start(Context context, String urls, String info){
		 // Opens at the first photo.
		 start(context, urls, info, 0);
	}
	/**
	 * 页面跳转,并传递参数
	 * @param context
	 * @param urls
	 * @param info
	 * @param position
	 */
	public static void start(Context context, String urls, String info, int position){
		Intent intent = new Intent(context, ProductImgListAty.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("urls", urls);
		intent.putExtra("info", info);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(this).inflate(R.layout.activity_product_img_list, null));
		// The enter animation has to be set here in onCreate for it to apply to this opening
		// transition.
		overridePendingTransition(R.anim.wx_picturebrowser_in , R.anim.wx_picturebrowser_hold);
		//获取urls
		urls = getIntent().getStringExtra("urls");
		info = getIntent().getStringExtra("info");
		position = getIntent().getIntExtra("position", 0);
		initViews();
	}


	private void initViews() {
		ViewPager mViewPager = (ViewPager) findViewById(R.id.vp_photos);
		// One page per comma-separated URL; a string without commas yields one page and hides the
		// counter.
		String[] split = urls.split(",");
		mViewPager.setAdapter(new PhotoPagerAdapter(
				this, split));

		// The offscreen limit equals the page count, so every page is kept alive instead of being
		// recreated while swiping.
		mViewPager.setOffscreenPageLimit(split.length);
		mViewPager.setCurrentItem(position);

		// 设置页面变化监听事件
		mViewPager.setOnPageChangeListener(this);
		counterLayout = (LinearLayout) findViewById(R.id.ll_viewCounter);
		indexText = (TextView) findViewById(R.id.tv_index);
		totalText = (TextView) findViewById(R.id.tv_total);
		infoText = (TextView) findViewById(R.id.tv_info);

		if (split.length > 1) {
			// The counter is 1-based and split across two views. Starting at position 2 with 5
			// URLs shows "3/" and "5".
			indexText.setText((position + 1) + "/");
			totalText.setText(String.valueOf(split.length));
		} else {
			// 有多者才显示指示器
			counterLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(info)) {
			infoText.setText(info);
		} else {
			infoText.setVisibility(View.GONE);
		}
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// Only the index part changes; the total set in initViews stays valid.
		indexText.setText((position + 1) + "/");
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onBackPressed() {
		// The exit animation must be set right after the activity finishes, or the default
		// transition is used.
		super.onBackPressed();
		superExit();
	}
	
	private void superExit() {
		overridePendingTransition(0, R.anim.wx_picturebrowser_out);
	}
}
