/*
 * When the animation ends, starts it again and asks UploadActivity to hide the animated view.
 */
package com.fennerix.buyer.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class UploadAnimationEndListener extends AnimatorListenerAdapter {
	final View animatedView;
	final UploadActivity uploadActivity;

	UploadAnimationEndListener(UploadActivity uploadActivity, View animatedView) {
		this.uploadActivity = uploadActivity;
		this.animatedView = animatedView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Restarting from onAnimationEnd makes the animation repeat for as long as this listener
		// stays attached.
		animation.start();
		this.uploadActivity.hideView(this.animatedView);
	}
}
