/*
 * Fills the four view fields of a PersonalTrainerViewHolder by id lookups inside the given item
 * view, and clears them in unbind. The holder's ButterKnife.bind call builds this object, and one
 * binding is tied to one holder.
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

public class MMSearchResultAdapter$PersonalTrainerViewHolder_ViewBinding implements Unbinder {
  private MMSearchResultAdapter.PersonalTrainerViewHolder target;

  @UiThread
  public MMSearchResultAdapter$PersonalTrainerViewHolder_ViewBinding(
      MMSearchResultAdapter.PersonalTrainerViewHolder target, View source) {
    this.target = target;

    // Lookups throw at construction if the layout lacks an id or holds a different view class
    // there, so a broken layout fails at bind time.
    target.searchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.searchResultTitleTv, "field 'searchResultTitleTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.noResultTv, "field 'noResultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchResultAdapter.PersonalTrainerViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultTitleTv = null;
    target.moreLayout = null;
    target.recyclerView = null;
    target.noResultTv = null;
  }
}
