// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.0.x, not
// served here): the footer type named in the pull callbacks. The SmartRefreshLayout stand-in has no
// footer view of its own, so it passes null for it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
