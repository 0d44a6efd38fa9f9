/*
 * Fills the fifteen view fields of an OrderViewHolder from an order row and clears them on unbind.
 * Besides the shared header and cover views, it finds the order number, contact, price and
 * quantity texts and the two refund-state layouts that bindData toggles by order status.
 * ButterKnife.bind in the holder's constructor runs this constructor, so every lookup must
 * succeed. An absent id or a view of the wrong type throws with the quoted field name.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class InteractMessageAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private InteractMessageAdapter.OrderViewHolder target;

  @UiThread
  public InteractMessageAdapter$OrderViewHolder_ViewBinding(InteractMessageAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.ordernoTv, "field 'ordernoTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contactTv, "field 'contactTv'", TextView.class);
    target.otherOrderMessageTv = Utils.findRequiredViewAsType(source, R.id.otherOrderMessageTv,
        "field 'otherOrderMessageTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    // coverLayout is cast to FrameLayout, so the order layout must use that class, or a subclass
    // of it, for this id.
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'", TextView.class);
    target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv, "field 'mediaReleaseDateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantityTv, "field 'quantityTv'", TextView.class);
    // The two refund layouts are plain Views; only their visibility is changed, so no cast is
    // made.
    target.refundedLayout = Utils.findRequiredView(source, R.id.refundedLayout, "field 'refundedLayout'");
    target.rejectRefundLayout = Utils.findRequiredView(source, R.id.rejectRefundLayout, "field 'rejectRefundLayout'");
    target.rejectReasonTv = Utils.findRequiredViewAsType(source, R.id.rejectReasonTv, "field 'rejectReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind throw IllegalStateException instead of silently doing
    // nothing.
    InteractMessageAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views.
    target.otherHeadIv = null;
    target.otherNameTv = null;
    target.otherTimeTv = null;
    target.ordernoTv = null;
    target.contactTv = null;
    target.otherOrderMessageTv = null;
    target.coverIv = null;
    target.coverLayout = null;
    target.mediaTitleTv = null;
    target.mediaReleaseDateTv = null;
    target.priceTv = null;
    target.quantityTv = null;
    target.refundedLayout = null;
    target.rejectRefundLayout = null;
    target.rejectReasonTv = null;
  }
}
