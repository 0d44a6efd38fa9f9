/*
 * Fills the four view fields of a DMSearchResultAdapter.InfoViewHolder from the row view passed in
 * and nulls them again on unbind. Each lookup throws if the id is missing or the view has the
 * wrong type, so the row layout must contain all four ids. No click listeners are set here.
 */
package com.pridelia.page.my.dynamicmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DMSearchResultAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private DMSearchResultAdapter.InfoViewHolder target;

  @UiThread
  public DMSearchResultAdapter$InfoViewHolder_ViewBinding(DMSearchResultAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    // The class argument makes the lookup fail with the field name if the view is not a TextView.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMSearchResultAdapter.InfoViewHolder target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
