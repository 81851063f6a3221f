package com.mivefen.scare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActivityWebViewClient extends WebViewClient {

	/**
	 * Links of the site open inside the web view, so that the back key walks back through them.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
