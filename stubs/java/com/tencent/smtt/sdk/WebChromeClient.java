// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 web view, com.tencent.tbs:tbssdk;
// the served SDK sends usage statistics to Tencent's servers from a background thread, so it is
// not used). The X5 WebView stand-in wraps it in a system android.webkit.WebChromeClient that
// passes the page events here. The defaults are the system ones: JS dialogs and file choosers are
// left to the system web view (false).
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * true: the client shows a chooser and later gives the picked files (or null) to
     * filePathCallback, once.
     */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * What the page's file input asks for.
     */
    public abstract static class FileChooserParams {

        /**
         * An Intent that opens a chooser for the files the page accepts.
         */
        public abstract Intent createIntent();
    }
}
