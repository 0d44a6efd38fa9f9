// Stand-in for com.tencent.smtt.sdk.WebStorage (Tencent X5 web view, com.tencent.tbs:tbssdk;
// the served SDK sends usage statistics to Tencent's servers from a background thread, so it is
// not used): the pages' stored data (Web SQL databases, application caches), kept by the system
// web view, so each call is handed on to android.webkit.WebStorage.
package com.tencent.smtt.sdk;

public class WebStorage {

    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    private WebStorage() {
    }

    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }
}
