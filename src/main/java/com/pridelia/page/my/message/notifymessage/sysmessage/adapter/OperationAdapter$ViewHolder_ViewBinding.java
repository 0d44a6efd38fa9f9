/*
 * Binds the four required TextViews of an OperationAdapter row into its ViewHolder fields, and
 * unbind() sets them back to null so the holder no longer references those views.
 */
package com.pridelia.page.my.message.notifymessage.sysmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class OperationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperationAdapter.ViewHolder target;

  @UiThread
  public OperationAdapter$ViewHolder_ViewBinding(OperationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view is not a TextView, so layout
    // and holder must stay in step.
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agreeBtn, "field 'agreeBtn'", TextView.class);
    target.ignoreBtn = Utils.findRequiredViewAsType(source, R.id.ignoreBtn, "field 'ignoreBtn'", TextView.class);
    target.hasIgnoredBtn = Utils.findRequiredViewAsType(source, R.id.hasIgnoredBtn, "field 'hasIgnoredBtn'", TextView.class);
    target.hasAgreedBtn = Utils.findRequiredViewAsType(source, R.id.hasAgreedBtn, "field 'hasAgreedBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeBtn = null;
    target.ignoreBtn = null;
    target.hasIgnoredBtn = null;
    target.hasAgreedBtn = null;
  }
}
