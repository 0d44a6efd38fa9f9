/*
 * Finds the row's title and delete-mark text views by id, stores them in the holder's fields, and
 * clears those fields again on unbind. Each binding can be unbound only once.
 */
package com.pridelia.page.interest.selectchannel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds itemTv and deleteTv of a SelectedInterestAdapter.ViewHolder to its row view, and clears
 * them again on unbind.
 */
public class SelectedInterestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedInterestAdapter.ViewHolder target;

  @UiThread
  public SelectedInterestAdapter$ViewHolder_ViewBinding(SelectedInterestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks either id or the view there is not a
    // TextView.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedInterestAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.deleteTv = null;
  }
}
