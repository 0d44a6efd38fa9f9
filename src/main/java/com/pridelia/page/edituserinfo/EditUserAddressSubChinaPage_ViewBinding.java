/*
 * Binds and clears the mainRv field of EditUserAddressSubChinaPage. The constructor finds the
 * required view by id in the given root and casts it to RecyclerView; unbind nulls both the stored
 * target and that field.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserAddressSubChinaPage_ViewBinding implements Unbinder {
  private EditUserAddressSubChinaPage target;

  @UiThread
  public EditUserAddressSubChinaPage_ViewBinding(EditUserAddressSubChinaPage target, View source) {
    this.target = target;

    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserAddressSubChinaPage target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRv = null;
  }
}
