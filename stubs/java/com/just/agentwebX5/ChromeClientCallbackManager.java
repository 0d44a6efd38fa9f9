// Stand-in for com.just.agentwebX5.ChromeClientCallbackManager (AgentWebX5, not served here):
// the callbacks an AgentWebX5 builder takes besides the WebChromeClient.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class ChromeClientCallbackManager {

    /**
     * Told the title of each page the web view receives.
     */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
