/*
 * Binds the four section views of a TraingClassViewHolder by id from its item view, and unbinds
 * them by nulling the fields. The holder's ButterKnife.bind call constructs this object, and
 * unbind can be called a single time.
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

public class MMSearchResultAdapter$TraingClassViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.TraingClassViewHolder target;

  @UiThread
  public MMSearchResultAdapter$TraingClassViewHolder_ViewBinding(
      MMSearchResultAdapter.TraingClassViewHolder target, View source) {
    this.target = target;

    // If the item view has no view with this id, or one of another class, the lookup throws during
    // holder construction.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.TraingClassViewHolder target = this.target;
    // A null target means unbind already ran; the exception keeps the clearing from happening
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
