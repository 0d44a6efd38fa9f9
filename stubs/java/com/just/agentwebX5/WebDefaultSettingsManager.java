// Stand-in for com.just.agentwebX5.WebDefaultSettingsManager (AgentWebX5, not served here): the
// default settings an AgentWebX5 gives its web view.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebDefaultSettingsManager {

    private static final WebDefaultSettingsManager INSTANCE = new WebDefaultSettingsManager();

    public static WebDefaultSettingsManager getInstance() {
        return INSTANCE;
    }

    protected WebDefaultSettingsManager() {
    }

    /**
     * JavaScript on (pages talk to the app through it), DOM storage and web databases on, pages
     * laid out for the view's width, UTF-8 as the default text encoding, normal HTTP caching.
     */
    public WebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return settings;
    }
}
