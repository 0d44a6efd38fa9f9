// Stand-in for com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener
// (PinnedSectionItemDecoration, not served here): told of a tap on the pinned header.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {

    /**
     * view is the pinned header's view, id its id, position its adapter position.
     */
    void onHeaderClick(View view, int id, int position);
}
