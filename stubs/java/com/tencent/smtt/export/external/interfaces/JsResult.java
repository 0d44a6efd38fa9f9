// Stand-in for com.tencent.smtt.export.external.interfaces.JsResult (Tencent X5 web view,
// com.tencent.tbs:tbssdk; the served SDK sends usage statistics to Tencent's servers from a
// background thread, so it is not used): the answer to a page's JS alert/confirm, given to
// WebChromeClient.onJsAlert/onJsConfirm. The app's clients leave these dialogs to the system web
// view (they return false), so nothing answers through it and it has no members.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
