/*
 * The upload entry screen. Touches on the picture button go to UploadTouchListener, and a click
 * opens the demand form and closes this screen. animateFade and hideView are package-visible
 * helpers. animateFade runs an alpha animation on a view, and UploadAnimationEndListener is given
 * that view.
 */
package com.fennerix.buyer.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.need.NeedAddAty;

/**
 * 上传入口：点击拍照按钮开始发布求购；求购页取消选图时回到这里
 */
public class UploadActivity extends Activity implements View.OnClickListener {
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_upload);
		imageView = (ImageView) findViewById(R.id.take_picture);
		imageView.setOnTouchListener(new UploadTouchListener(this));
		imageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The second argument is true when no account is logged in; the third is true on every
		// call from here.
		NeedAddAty.start(this, !AccountManager.getInstance(this).isLoggedIn(), true);
		finish();
	}

	final void animateFade(ImageView v, long durationMs, float from, float to) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", from, to);
		animator.setDuration(durationMs);
		animator.addListener(new UploadAnimationEndListener(this, v));
		animator.start();
	}

	final void hideView(View v) {
		v.setVisibility(View.INVISIBLE);
	}
}
