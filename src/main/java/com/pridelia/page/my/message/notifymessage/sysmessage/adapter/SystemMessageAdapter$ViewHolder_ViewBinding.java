/*
 * Looks up a system-message row's title, time, content and operation list in the row view and
 * stores them in the holder's fields. No clicks are bound here. unbind clears the fields once, and
 * a second call throws.
 */
package com.pridelia.page.my.message.notifymessage.sysmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Finds and later clears the views of a SystemMessageAdapter.ViewHolder.
 */
public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private SystemMessageAdapter.ViewHolder target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout ids carry a sysMsg prefix that the field names lack; a view missing from the row,
    // or of the wrong type, throws here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.sysMsgTitleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.sysMsgTimeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.sysMsgContentTv, "field 'contentTv'", TextView.class);
    target.operationRv = Utils.findRequiredViewAsType(source, R.id.operationRv, "field 'operationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.operationRv = null;
  }
}
