// Stand-in for com.tencent.smtt.export.external.interfaces.JsPromptResult (Tencent X5 web view,
// com.tencent.tbs:tbssdk; the served SDK sends usage statistics to Tencent's servers from a
// background thread, so it is not used): the answer to a page's JS prompt, given to
// WebChromeClient.onJsPrompt. The app's clients leave the prompt to the system web view (they
// return false), so nothing answers through it and it has no members of its own.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
}
