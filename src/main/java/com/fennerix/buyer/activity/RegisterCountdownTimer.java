/*
 * Drives the countdown on RegisterActivity. Each tick stores the remaining whole seconds in the
 * static savedCountdown and shows them, and finishing sets the count to zero.
 */
package com.fennerix.buyer.activity;

import android.os.CountDownTimer;

class RegisterCountdownTimer extends CountDownTimer {
	final RegisterActivity registerActivity;

	public RegisterCountdownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.registerActivity = registerActivity;
	}

	@Override
	public void onFinish() {
		RegisterActivity.savedCountdown = 0;
		this.registerActivity.updateCountdown(RegisterActivity.savedCountdown);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 4999 ms shows as 4.
		RegisterActivity.savedCountdown = (int) (millisUntilFinished / 1000L);
		this.registerActivity.updateCountdown(RegisterActivity.savedCountdown);
	}
}
