// Stand-in for com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener (SmartRefreshLayout
// 1.0.x, not served here): follows the header and footer offsets while they are pulled by the
// finger (Pulling) and while they move back or to their refresh/load position (Releasing).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener {

    /**
     * percent is offset / headerHeight (above 1 past the refresh point); extendHeight is how far
     * past headerHeight the header may be pulled.
     */
    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * offset counts upward pull in pixels (positive).
     */
    void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);
}
