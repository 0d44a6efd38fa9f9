/*
 * Wires a FormTagAdapter.ViewHolder's tagTv field to the TextView with id tagTv inside the row
 * view passed as source, and clears that field again on unbind.
 */
package com.pridelia.page.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class FormTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormTagAdapter.ViewHolder target;

  @UiThread
  public FormTagAdapter$ViewHolder_ViewBinding(FormTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTagAdapter.ViewHolder target = this.target;
    // unbind works once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTv = null;
  }
}
