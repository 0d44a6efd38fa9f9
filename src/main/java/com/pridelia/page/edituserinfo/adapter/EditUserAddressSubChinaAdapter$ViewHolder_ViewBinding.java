/*
 * Connects the itemTv field of EditUserAddressSubChinaAdapter.ViewHolder to its view and releases
 * it again. The constructor requires a TextView with id itemTv in the row view. unbind nulls the
 * target and the field.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserAddressSubChinaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditUserAddressSubChinaAdapter.ViewHolder target;

  @UiThread
  public EditUserAddressSubChinaAdapter$ViewHolder_ViewBinding(
      EditUserAddressSubChinaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserAddressSubChinaAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
