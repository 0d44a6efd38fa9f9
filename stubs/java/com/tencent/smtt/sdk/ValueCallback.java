// Stand-in for com.tencent.smtt.sdk.ValueCallback (Tencent X5 web view, com.tencent.tbs:tbssdk;
// the served SDK sends usage statistics to Tencent's servers from a background thread, so it is
// not used): gets a value from the web view later (a script's result, the files a page's chooser
// picked). The X5 WebView stand-in hands the value on to the system android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
