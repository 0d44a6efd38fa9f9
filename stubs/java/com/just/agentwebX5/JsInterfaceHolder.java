// Stand-in for com.just.agentwebX5.JsInterfaceHolder (AgentWebX5, not served here): adds Java
// objects to the web view's pages as JavaScript objects.
package com.just.agentwebX5;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolder {

    private static final String TAG = "AgentWebX5";

    private final WebView webView;
    private final AgentWebX5.SecurityType securityType;

    JsInterfaceHolder(WebView webView, AgentWebX5.SecurityType securityType) {
        this.webView = webView;
        this.securityType = securityType;
    }

    /**
     * Makes the object reachable from the page's JavaScript as window[name], through
     * WebView.addJavascriptInterface. Under default_check an object without any
     * @JavascriptInterface method is not added (a page could call none of its methods).
     */
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        if (securityType == AgentWebX5.SecurityType.default_check && !hasJavascriptInterface(object)) {
            Log.w(TAG, "not added, no @JavascriptInterface method: " + name);
            return this;
        }
        webView.addJavascriptInterface(object, name);
        return this;
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
