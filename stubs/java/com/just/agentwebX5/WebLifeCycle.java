// Stand-in for com.just.agentwebX5.WebLifeCycle (AgentWebX5, not served here): passes the
// activity's life cycle on to the web view of an AgentWebX5.
package com.just.agentwebX5;

public class WebLifeCycle {

    private final AgentWebX5 agentWeb;

    WebLifeCycle(AgentWebX5 agentWeb) {
        this.agentWeb = agentWeb;
    }

    /**
     * The page and its JavaScript timers run again.
     */
    public void onResume() {
        agentWeb.getWebView().onResume();
        agentWeb.getWebView().resumeTimers();
    }

    /**
     * The page and its JavaScript timers stop while the activity is in the background.
     */
    public void onPause() {
        agentWeb.getWebView().onPause();
        agentWeb.getWebView().pauseTimers();
    }

    /**
     * The web view stops loading, leaves its parent and is destroyed.
     */
    public void onDestroy() {
        agentWeb.destroy();
    }
}
