/*
 * Connects the refund picture row holder to its views: the constructor looks up the cover image,
 * the delete icon and the add-slot layout in the row view by id and stores them on the holder, and
 * unbind sets those fields back to null.
 */
package com.pridelia.page.my.order.adapter.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class RefundPicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundPicListAdapter.ViewHolder target;

  @UiThread
  public RefundPicListAdapter$ViewHolder_ViewBinding(RefundPicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view found has a
    // different type.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundPicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.deleteIv = null;
    target.addLayout = null;
  }
}
