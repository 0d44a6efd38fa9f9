// Stand-in for com.just.agentwebX5.JsEntraceAccess (AgentWebX5, not served here): calls
// JavaScript functions of the page in the web view.
package com.just.agentwebX5;

import android.os.Looper;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class JsEntraceAccess {

    private final WebView webView;

    JsEntraceAccess(WebView webView) {
        this.webView = webView;
    }

    /**
     * Runs method(param1, param2, ...) in the page, each param as a JavaScript string literal
     * (quotes and line breaks in it escaped). Called off the main thread (e.g. from a
     * @JavascriptInterface method), the call is posted to the main thread.
     */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            }
        }
        js.append(')');
        final String script = js.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script, null);
                }
            });
        }
    }
}
