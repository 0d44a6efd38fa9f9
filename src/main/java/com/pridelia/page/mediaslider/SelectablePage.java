/*
 * Implemented by the photo and video slider item pages, which each forward the flag as a sticky
 * event on their own bus.
 */
package com.pridelia.page.mediaslider;

public interface SelectablePage {
    /**
     * 当这个页卡被选中或是取消选中的时候调用
     * @param selected
     */
    void onSelectChanged(boolean selected);
}
