/*
 * Wires `MyFavoriteDataPage.cdv` to the view with id `cdv` on construction, and clears that field
 * again on `unbind()`.
 */
package com.pridelia.page.my.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class MyFavoriteDataPage_ViewBinding implements Unbinder {
  private MyFavoriteDataPage target;

  @UiThread
  public MyFavoriteDataPage_ViewBinding(MyFavoriteDataPage target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the layout has no view with this id, or if the view has
    // another type.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteDataPage target = this.target;
    // A second `unbind()` throws. The target reference is dropped before the field is cleared, so
    // the binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
