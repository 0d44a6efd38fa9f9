/*
 * Fills the header row holder's itemTv from its row view and clears it on unbind. The constructor
 * fails if the row has no TextView with that id, and calling unbind twice throws
 * IllegalStateException.
 */
package com.pridelia.page.selectregion.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectRegionHeaderAdapter$SelectRegionHeaderViewHolder_ViewBinding implements Unbinder {
    private SelectRegionHeaderAdapter.SelectRegionHeaderViewHolder target;

    @UiThread
    public SelectRegionHeaderAdapter$SelectRegionHeaderViewHolder_ViewBinding(SelectRegionHeaderAdapter.SelectRegionHeaderViewHolder target,
            View source) {
        this.target = target;

        // The lookup is scoped to this header row, so each holder keeps its own TextView.
        target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionHeaderAdapter.SelectRegionHeaderViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTv = null;
    }
}
