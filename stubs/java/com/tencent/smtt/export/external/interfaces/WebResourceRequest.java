// Stand-in for com.tencent.smtt.export.external.interfaces.WebResourceRequest (Tencent X5 web
// view, com.tencent.tbs:tbssdk; the served SDK sends usage statistics to Tencent's servers from a
// background thread, so it is not used): a request of the page, given to
// WebViewClient.shouldInterceptRequest; the X5 WebView stand-in makes it from the system
// android.webkit.WebResourceRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
