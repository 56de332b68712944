/*
 * Keeps navigation inside the WebView it is attached to: each URL the page asks to open is loaded
 * into that same view and reported as handled.
 */
package com.tencent.tgaapp.main.infomation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContentWebViewClient extends WebViewClient {
    final InfoContentCallback callback;

    ContentWebViewClient(InfoContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
