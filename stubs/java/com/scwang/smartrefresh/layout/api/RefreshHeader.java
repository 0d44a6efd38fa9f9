// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.0.x, not
// served here): the header type named in the pull callbacks. The SmartRefreshLayout stand-in has no
// header view of its own, so it passes null for it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
