/*
 * Looks up RefundBaseActivity's order header views into the activity's fields, and unbind sets the
 * same fields back to null. Every lookup is required, so a layout lacking any of these ids fails
 * as soon as the binding is built. unbind may run once per binding, and overriding bindings must
 * call it, as @CallSuper asks.
 */
package com.pridelia.page.my.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelImageView;

/**
 * Binds the views of RefundBaseActivity and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class RefundBaseActivity_ViewBinding implements Unbinder {
  private RefundBaseActivity target;

  @UiThread
  public RefundBaseActivity_ViewBinding(RefundBaseActivity target) {
    // Binds against the window's decor view, which holds the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundBaseActivity_ViewBinding(final RefundBaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or its view has another type, and the
    // message names the field.
    target.labelImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'labelImageView'", LabelImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    // Here the layout id and the field name differ: rl_refund_content fills rlContent.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_refund_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundBaseActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelImageView = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvContentCount = null;
    target.rlContent = null;
  }
}
