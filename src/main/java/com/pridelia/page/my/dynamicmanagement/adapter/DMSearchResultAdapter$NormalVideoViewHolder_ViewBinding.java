/*
 * Fills the title, more-control, inner list and no-result fields of a
 * DMSearchResultAdapter.NormalVideoViewHolder from its row view, and nulls them on unbind. Every
 * lookup is required, so the row layout must hold all four ids with the expected view types.
 * Clicks are not bound here.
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

public class DMSearchResultAdapter$NormalVideoViewHolder_ViewBinding implements Unbinder {
  private DMSearchResultAdapter.NormalVideoViewHolder target;

  @UiThread
  public DMSearchResultAdapter$NormalVideoViewHolder_ViewBinding(DMSearchResultAdapter.NormalVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMSearchResultAdapter.NormalVideoViewHolder target = this.target;
    // unbind works once; a repeat call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
