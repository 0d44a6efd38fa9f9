// Stand-in for com.tencent.smtt.export.external.interfaces.WebResourceResponse (Tencent X5 web
// view, com.tencent.tbs:tbssdk; the served SDK sends usage statistics to Tencent's servers from a
// background thread, so it is not used): a response that WebViewClient.shouldInterceptRequest
// gives in place of loading the request. It is a system android.webkit.WebResourceResponse, so
// the X5 WebView stand-in hands it to the system web view as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
