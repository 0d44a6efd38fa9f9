/*
 * Looks up the title, more link, inner list and empty-result views of a TraingCardViewHolder in
 * its item view and stores them in the holder's fields. unbind drops the holder reference and
 * nulls those fields, and it works only once.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class MMSearchResultAdapter$TraingCardViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.TraingCardViewHolder target;

  @UiThread
  public MMSearchResultAdapter$TraingCardViewHolder_ViewBinding(
      MMSearchResultAdapter.TraingCardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws for an absent id or a mismatched view type, so all four ids
    // must exist in the layout used.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.TraingCardViewHolder target = this.target;
    // target is set to null before the fields are cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
