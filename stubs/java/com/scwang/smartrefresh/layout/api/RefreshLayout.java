// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.0.x, not
// served here): what the refresh and load-more callbacks receive.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    RefreshLayout setEnableOverScrollDrag(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /**
     * Starts a refresh from code, as if the header had been pulled; false when refresh is off or
     * a refresh or load is already running.
     */
    boolean autoRefresh();

    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
