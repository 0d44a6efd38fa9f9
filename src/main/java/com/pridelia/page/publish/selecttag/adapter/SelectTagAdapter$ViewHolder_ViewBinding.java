/*
 * Fills the tagTv field of a SelectTagAdapter.ViewHolder from its item view and clears it on
 * unbind. Utils throws if the id is missing or the view is not a TextView.
 */
package com.pridelia.page.publish.selecttag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTagAdapter.ViewHolder target;

  @UiThread
  public SelectTagAdapter$ViewHolder_ViewBinding(SelectTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTv = null;
  }
}
