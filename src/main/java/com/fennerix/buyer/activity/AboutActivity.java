/*
 * Loads a fixed web address into a WebView under an action bar titled from a string resource. Page
 * and progress events go to two client objects built with this activity, and the action bar
 * progress indicator is switched on before loading starts.
 */
package com.fennerix.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.fennerix.buyer.R;

public class AboutActivity extends BaseActionbarActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress window feature has to be requested before super.onCreate and
        // setContentView, because window features cannot be added once content is set.
        supportRequestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_about);
        getSupportActionBar().setTitle(R.string.about);
        setSupportProgressBarVisibility(true);
        WebView aboutWebView = (WebView) findViewById(R.id.webview);
        aboutWebView.setWebViewClient(new AboutWebClient(this));
        aboutWebView.setWebChromeClient(new AboutChromeClient(this));
        aboutWebView.loadUrl("http://www.baidu.com/");
    }

}
