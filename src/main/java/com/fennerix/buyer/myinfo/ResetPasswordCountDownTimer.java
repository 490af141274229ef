/*
 * Drives the countdown of ResetPasswordAty by writing the whole seconds left into its remaining
 * field and redrawing through updateCountdown.
 */
package com.fennerix.buyer.myinfo;

import android.os.CountDownTimer;

class ResetPasswordCountDownTimer extends CountDownTimer {

	final ResetPasswordAty activity;

	public ResetPasswordCountDownTimer(ResetPasswordAty resetPasswordActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = resetPasswordActivity;
	}

	@Override
	public void onFinish() {
		// Forces 0, because the last tick can arrive while a second or more still shows.
		// ResetPasswordErrorListener also calls this directly to reset the display.
		activity.remaining = 0;
		activity.updateCountdown(activity.remaining);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division rounds down. For example, 59,800 ms left gives 59, so the shown value
		// drops as soon as a full second has passed.
		activity.remaining = (int) (millisUntilFinished / 1000);
		activity.updateCountdown(activity.remaining);
	}

}
