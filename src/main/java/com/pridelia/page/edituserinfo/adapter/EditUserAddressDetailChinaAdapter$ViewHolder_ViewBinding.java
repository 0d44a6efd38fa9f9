/*
 * Connects the itemTv field of EditUserAddressDetailChinaAdapter.ViewHolder to its view and
 * releases it again. The constructor looks up itemTv in the item view and fails if it is missing
 * or is not a TextView. unbind clears both the target and the field.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserAddressDetailChinaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditUserAddressDetailChinaAdapter.ViewHolder target;

  @UiThread
  public EditUserAddressDetailChinaAdapter$ViewHolder_ViewBinding(
      EditUserAddressDetailChinaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserAddressDetailChinaAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
