package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands in for the Alipay SDK's PayTask. There is no payment service: pay answers "not paid"
 * (resultStatus 6001) and no account is found. Only a test may make pay answer paid (9000).
 */
public class PayTask {

	private static volatile boolean paidForTests;

	public PayTask(Activity activity) {
	}

	/** For tests only: makes pay answer paid (true) or not paid (false). */
	public static void answerPaidForTests(boolean paid) {
		paidForTests = paid;
	}

	public String pay(String orderInfo) {
		if (paidForTests) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={payment not made};result={}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}
}
