// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5 web view, com.tencent.tbs:tbssdk;
// the served SDK sends usage statistics to Tencent's servers from a background thread, so it is
// not used). The X5 WebView stand-in wraps it in a system android.webkit.WebViewClient that
// passes the page events here. The defaults are the system ones: links load in the web view,
// requests are loaded normally.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {

    /**
     * true: the app handles the url itself and the web view does not load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * A response to use in place of loading the request; null loads it normally.
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
