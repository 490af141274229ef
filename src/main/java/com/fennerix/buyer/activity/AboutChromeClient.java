/*
 * Forwards a WebView's load progress to the owning AboutActivity's support progress bar, and hides
 * that bar once loading completes.
 */
package com.fennerix.buyer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutChromeClient extends WebChromeClient {
	final AboutActivity aboutActivity;

	AboutChromeClient(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The WebView reports 0 to 100, and the value is scaled by 100 before it is handed on, so
		// 50 becomes 5000.
		this.aboutActivity.setSupportProgress(newProgress * 100);
		if (newProgress == 100)
			this.aboutActivity.setSupportProgressBarVisibility(false);
	}
}
