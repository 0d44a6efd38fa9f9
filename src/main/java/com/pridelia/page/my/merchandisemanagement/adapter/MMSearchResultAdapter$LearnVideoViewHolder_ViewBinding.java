/*
 * Connects the four section views of a LearnVideoViewHolder to its fields, and later clears them.
 * ButterKnife.bind in the holder's constructor creates this object, which finds each view by id
 * inside the item view; unbind releases the holder and may run only once.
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

public class MMSearchResultAdapter$LearnVideoViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.LearnVideoViewHolder target;

  @UiThread
  public MMSearchResultAdapter$LearnVideoViewHolder_ViewBinding(
      MMSearchResultAdapter.LearnVideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the item layout
    // must contain all four ids.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.LearnVideoViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call stops here instead of clearing
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
