/*
 * Shows a fixed website in a WebView with JavaScript and plugins enabled, and lets
 * ActivityWebViewClient handle the page navigation.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ActivityScareVideos extends Activity {

	WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scare_videos);
		ScareProjectApp.allActivities.add(this);
		mWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginsEnabled(true);
		mWebView.loadUrl("http://www.scare-videos.example");
		mWebView.setWebViewClient(new ActivityWebViewClient());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the page history; only when there is no history
		// left does the default back action close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
