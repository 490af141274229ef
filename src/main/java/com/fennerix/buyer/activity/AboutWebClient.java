package com.fennerix.buyer.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside the about page's WebView instead of handing it to a browser.
 */
class AboutWebClient extends WebViewClient {
	final AboutActivity aboutActivity;

	AboutWebClient(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true means the WebView does not handle the URL itself; the loadUrl call here
		// does it.
		view.loadUrl(url);
		return true;
	}
}
