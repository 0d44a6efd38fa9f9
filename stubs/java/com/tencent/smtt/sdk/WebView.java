// Stand-in for com.tencent.smtt.sdk.WebView (Tencent X5 web view, com.tencent.tbs:tbssdk). The
// served SDK is not used: once a web view has been used it starts a background thread that sends
// usage statistics over HTTPS to Tencent's servers (log.tbs.qq.com), and machines here must send
// no traffic to outside hosts.
//
// This one is a FrameLayout holding a system android.webkit.WebView (getView()) and hands every
// call on to it. The X5 WebViewClient and WebChromeClient given to it are wrapped in system
// clients, which pass the page events on with this X5 view in place of the system one.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        super(context);
        webView = new android.webkit.WebView(context);
        addView(webView, new FrameLayout.LayoutParams(-1, -1));
        settings = new WebSettings(webView.getSettings());
    }

    /**
     * The system web view that shows the pages.
     */
    public android.webkit.WebView getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(new SystemWebViewClient(client));
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(new SystemWebChromeClient(client));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        webView.loadUrl(url, additionalHttpHeaders);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /**
     * Runs the script in the page; the result (as JSON) goes to resultCallback unless it is null.
     */
    public void evaluateJavascript(String script, final ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                resultCallback.onReceiveValue(value);
            }
        });
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void pauseTimers() {
        webView.pauseTimers();
    }

    public void resumeTimers() {
        webView.resumeTimers();
    }

    /**
     * The system web view leaves this frame first: it must be out of the view tree when it is
     * destroyed.
     */
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }

    /**
     * Passes the system page events to the X5 client.
     */
    private class SystemWebViewClient extends android.webkit.WebViewClient {
        private final WebViewClient client;

        SystemWebViewClient(WebViewClient client) {
            this.client = client;
        }

        // The system's shouldOverrideUrlLoading(WebView, WebResourceRequest) calls this one
        // with the request's url.
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                         final android.webkit.WebResourceRequest request) {
            // The X5 response is a system response, so it goes back as it is (null: load it normally).
            return client.shouldInterceptRequest(WebView.this, new WebResourceRequest() {
                @Override
                public Uri getUrl() {
                    return request.getUrl();
                }
            });
        }
    }

    /**
     * Passes the system page events (progress, title, JS dialogs, file chooser) to the X5 client.
     */
    private class SystemWebChromeClient extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        SystemWebChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client.onReceivedTitle(WebView.this, title);
        }

        // false from the X5 client leaves the dialog to the system web view.
        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                 android.webkit.JsResult result) {
            return client.onJsAlert(WebView.this, url, message, new JsResult() {
            });
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message,
                                   android.webkit.JsResult result) {
            return client.onJsConfirm(WebView.this, url, message, new JsResult() {
            });
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  android.webkit.JsPromptResult result) {
            return client.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
            });
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            }, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams() {
                @Override
                public Intent createIntent() {
                    return fileChooserParams.createIntent();
                }
            });
        }
    }
}
