/*
 * Sets the four view fields of a UniversalProductViewHolder from views found by id in its item
 * view, and nulls them in unbind. ButterKnife.bind in the holder's constructor creates this
 * binding, which holds one holder until unbind runs once.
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

public class MMSearchResultAdapter$UniversalProductViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.UniversalProductViewHolder target;

  @UiThread
  public MMSearchResultAdapter$UniversalProductViewHolder_ViewBinding(
      MMSearchResultAdapter.UniversalProductViewHolder target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or the view has a different type, so any layout given to
    // this holder needs all four ids.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.UniversalProductViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
