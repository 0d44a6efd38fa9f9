/*
 * Fills the search-result row holder's itemTv from its row view and clears it on unbind. The
 * constructor fails if the row lacks a TextView with that id, and a second unbind throws.
 */
package com.pridelia.page.selectregion.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SearchResultAdapter$SearchRegionViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.SearchRegionViewHolder target;

    @UiThread
    public SearchResultAdapter$SearchRegionViewHolder_ViewBinding(SearchResultAdapter.SearchRegionViewHolder target,
            View source) {
        this.target = target;

        // The lookup is scoped to this row's view, so each holder gets its own TextView.
        target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.SearchRegionViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTv = null;
    }
}
