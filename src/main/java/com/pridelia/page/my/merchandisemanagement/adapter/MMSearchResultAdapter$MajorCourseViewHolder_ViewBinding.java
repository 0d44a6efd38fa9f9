/*
 * Assigns the searchResultTitleTv, moreLayout, recyclerView and noResultTv fields of a
 * MajorCourseViewHolder from its item view, and nulls them again on unbind. The holder's
 * ButterKnife.bind call creates this binding, and unbind is meant to run once.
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

public class MMSearchResultAdapter$MajorCourseViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.MajorCourseViewHolder target;

  @UiThread
  public MMSearchResultAdapter$MajorCourseViewHolder_ViewBinding(
      MMSearchResultAdapter.MajorCourseViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field in the
    // message text passed here.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.MajorCourseViewHolder target = this.target;
    // Once target has been cleared, any later unbind call throws instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
