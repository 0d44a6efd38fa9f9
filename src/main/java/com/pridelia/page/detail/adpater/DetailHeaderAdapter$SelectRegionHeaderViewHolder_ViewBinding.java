/*
 * Binds the region header holder's single text field to its itemTv view and clears that field on
 * unbind. unbind can run only once, because a second call finds target null and throws.
 */
package com.pridelia.page.detail.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DetailHeaderAdapter$SelectRegionHeaderViewHolder_ViewBinding implements Unbinder {
  private DetailHeaderAdapter.SelectRegionHeaderViewHolder target;

  @UiThread
  public DetailHeaderAdapter$SelectRegionHeaderViewHolder_ViewBinding(DetailHeaderAdapter.SelectRegionHeaderViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: if itemTv is missing from the row, the library throws with this field
    // name in its message.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHeaderAdapter.SelectRegionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
