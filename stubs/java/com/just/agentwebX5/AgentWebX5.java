// Stand-in for com.just.agentwebX5.AgentWebX5 (AgentWebX5, not served here): puts a Tencent X5
// web view (com.tencent.smtt.sdk.WebView) into a parent view and drives it.
//
// with(activity) gives a builder; createAgentWeb() makes the web view and adds it to the parent
// given by setAgentWebParent (inside a frame with a thin progress bar on top, unless
// closeProgressBar() was called); ready() applies the settings and the clients; go(url) loads the
// url with the headers added by additionalHttpHeader.
// The web view gets the given WebViewClient (a plain one if none, so that links open inside the
// view). The given WebChromeClient is wrapped: progress, titles and JS alert/confirm/prompt reach
// it; titles also go to the ReceivedTitleCallback. Page file choosers are handled here: they open
// the chooser Intent of the page's request with startActivityForResult, and the activity hands the
// result back through uploadFileResult.
package com.just.agentwebX5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AgentWebX5 {

    /**
     * Request code of the file chooser started for a page; uploadFileResult answers only to it.
     */
    static final int FILE_CHOOSER_REQUEST_CODE = 0x2f01;

    public static CommonAgentBuilder with(Activity activity) {
        return new CommonAgentBuilder(activity);
    }

    /**
     * default_check: a Java object is added to the page only if it has at least one
     * {@link android.webkit.JavascriptInterface} method (the only methods a page can call).
     */
    public enum SecurityType {
        default_check
    }

    private final Activity activity;
    private final WebView webView;
    private final ProgressBar progressBar;
    private final CommonAgentBuilder builder;
    private final WebLifeCycle webLifeCycle;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsEntraceAccess jsEntraceAccess;
    private ValueCallback<Uri[]> pendingFileCallback;

    private AgentWebX5(CommonAgentBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        this.webView = new WebView(activity);
        if (builder.showProgressBar) {
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(progressBar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            builder.parent.addView(frame, builder.layoutParams);
        } else {
            progressBar = null;
            builder.parent.addView(webView, builder.layoutParams);
        }
        webLifeCycle = new WebLifeCycle(this);
        jsInterfaceHolder = new JsInterfaceHolder(webView, builder.securityType);
        jsEntraceAccess = new JsEntraceAccess(webView);
    }

    private void ready() {
        if (builder.settingsManager != null) {
            builder.settingsManager.toSetting(webView);
        }
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        webView.setWebChromeClient(new AgentChromeClient(builder.webChromeClient != null
                ? builder.webChromeClient : new WebChromeClient()));
    }

    private void go(String url) {
        if (builder.headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, builder.headers);
        }
    }

    WebView getWebView() {
        return webView;
    }

    /**
     * Goes back one page in the web view's history; false when there is no page to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The back key goes back in the web view's history; true when it was used for that.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /**
     * Hands the result of the page's file chooser (see the class comment) to the page: the picked
     * Uris, or null when the pick was cancelled. Results of other requests are left alone.
     */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || pendingFileCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                result = new Uri[clipData.getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
        }
        ValueCallback<Uri[]> callback = pendingFileCallback;
        pendingFileCallback = null;
        callback.onReceiveValue(result);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return jsEntraceAccess;
    }

    /**
     * Called by the life cycle's onDestroy: a chooser still open gets no files, and the web view
     * leaves its parent and is destroyed.
     */
    void destroy() {
        if (pendingFileCallback != null) {
            ValueCallback<Uri[]> callback = pendingFileCallback;
            pendingFileCallback = null;
            callback.onReceiveValue(null);
        }
        webView.stopLoading();
        View attached = progressBar != null ? (View) webView.getParent() : webView;
        if (attached != null && attached.getParent() instanceof ViewGroup) {
            ((ViewGroup) attached.getParent()).removeView(attached);
        }
        webView.destroy();
    }

    public static class CommonAgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean showProgressBar = true;
        private WebDefaultSettingsManager settingsManager;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private SecurityType securityType = SecurityType.default_check;
        private ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback;
        private final Map<String, String> headers = new HashMap<>();

        CommonAgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonAgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * No progress bar over the page.
         */
        public CommonAgentBuilder closeProgressBar() {
            showProgressBar = false;
            return this;
        }

        public CommonAgentBuilder setWebSettings(WebDefaultSettingsManager settingsManager) {
            this.settingsManager = settingsManager;
            return this;
        }

        public CommonAgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonAgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonAgentBuilder setSecutityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonAgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.receivedTitleCallback = callback;
            return this;
        }

        /**
         * A header sent with the request of the url given to go(); a second value for the same
         * name replaces the first.
         */
        public CommonAgentBuilder additionalHttpHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Makes the web view and adds it to the parent.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWebX5(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWebX5 agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWebX5 agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Applies the settings and the clients to the web view.
         */
        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.ready();
                ready = true;
            }
            return this;
        }

        /**
         * Loads the url (after ready(), which runs here if it has not yet).
         */
        public AgentWebX5 go(String url) {
            ready();
            agentWeb.go(url);
            return agentWeb;
        }
    }

    private class AgentChromeClient extends WebChromeClient {
        private final WebChromeClient delegate;

        AgentChromeClient(WebChromeClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            delegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            delegate.onReceivedTitle(view, title);
            if (builder.receivedTitleCallback != null) {
                builder.receivedTitleCallback.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return delegate.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return delegate.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            if (pendingFileCallback != null) {
                // A chooser that is still open gives up to the new one.
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = filePathCallback;
            Intent intent = params != null ? params.createIntent() : null;
            if (intent == null) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
            }
            try {
                activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                pendingFileCallback = null;
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }
    }
}
