/*
 * Connects each field of OrderMessageAdapter.ViewHolder to its view in the row and clears those
 * links again. The constructor looks up every id in the source view and stores the result in the
 * holder. unbind nulls both the stored holder and all of its view fields.
 */
package com.pridelia.page.my.message.notifymessage.ordermessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class OrderMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks these bindings as cleared.
     */
    private OrderMessageAdapter.ViewHolder target;

    @UiThread
    public OrderMessageAdapter$ViewHolder_ViewBinding(OrderMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must be present in the row with a matching view type; a missing or wrongly typed
        // view makes the lookup raise an error while the holder is being built.
        target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
        target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
        target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
        target.ordernoTv = Utils.findRequiredViewAsType(source, R.id.ordernoTv, "field 'ordernoTv'", TextView.class);
        target.contactTv = Utils.findRequiredViewAsType(source, R.id.contactTv, "field 'contactTv'", TextView.class);
        target.otherOrderMessageTv = Utils.findRequiredViewAsType(source, R.id.otherOrderMessageTv, "field 'otherOrderMessageTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
        target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'", TextView.class);
        target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv, "field 'mediaReleaseDateTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantityTv, "field 'quantityTv'", TextView.class);
        // Both refund panels are kept as plain View fields, so no type check or cast is applied to
        // them.
        target.refundedLayout = Utils.findRequiredView(source, R.id.refundedLayout, "field 'refundedLayout'");
        target.rejectRefundLayout = Utils.findRequiredView(source, R.id.rejectRefundLayout, "field 'rejectRefundLayout'");
        target.rejectReasonTv = Utils.findRequiredViewAsType(source, R.id.rejectReasonTv, "field 'rejectReasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMessageAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is cleared before its fields, so a later call sees the cleared state even if
        // nulling the fields fails.
        this.target = null;

        // Dropping every view reference keeps the holder from holding on to views of a row that is
        // no longer in use.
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
