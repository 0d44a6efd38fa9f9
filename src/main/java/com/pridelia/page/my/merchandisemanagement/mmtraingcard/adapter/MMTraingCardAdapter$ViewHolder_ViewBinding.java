/*
 * Wires an MMTraingCardAdapter.ViewHolder to its item layout. The constructor looks up each view
 * by resource id, casts it to the declared field type and stores it on the holder. It also
 * attaches click listeners to uploadLayout and moreBtn that forward to the holder's onViewClick.
 * ButterKnife.bind in the holder's constructor creates this object, and unbind undoes its work, so
 * unbind can succeed only once.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelProgressBar;

public class MMTraingCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
     */
    private MMTraingCardAdapter.ViewHolder target;

    /**
     * Kept only so unbind can detach the click listener; the holder stores the same view as
     * uploadLayout.
     */
    private View uploadLayoutView;
    private View moreBtnView;

    @UiThread
    public MMTraingCardAdapter$ViewHolder_ViewBinding(final MMTraingCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view has
        // another type. The quoted description only feeds that error message.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
        target.uploadStatusTv = Utils.findRequiredViewAsType(source, R.id.uploadStatusTv, "field 'uploadStatusTv'", TextView.class);
        // uploadLayout is both a field and a click target, so it is found once untyped, cast for
        // the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
        target.uploadLayout = Utils.castView(view, R.id.uploadLayout, "field 'uploadLayout'", ViewGroup.class);
        uploadLayoutView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.effectiveTypeTv = Utils.findRequiredViewAsType(source, R.id.effectiveTypeTv, "field 'effectiveTypeTv'", TextView.class);
        target.validityTv = Utils.findRequiredViewAsType(source, R.id.validityTv, "field 'validityTv'", TextView.class);
        target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.labelProgressBar = Utils.findRequiredViewAsType(source, R.id.labelProgressBar, "field 'labelProgressBar'", LabelProgressBar.class);
        // moreBtn has no holder field, so only the local view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.moreBtn, "method 'onViewClick'");
        moreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MMTraingCardAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here rather than touching the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.uploadStatusIv = null;
        target.uploadStatusTv = null;
        target.uploadLayout = null;
        target.coverLayout = null;
        target.titleTv = null;
        target.effectiveTypeTv = null;
        target.validityTv = null;
        target.freeTv = null;
        target.priceTv = null;
        target.priceLayout = null;
        target.priceContainer = null;
        target.statusTv = null;
        target.labelProgressBar = null;

        // Listeners are cleared before the references are dropped, so the anonymous listeners,
        // which capture target, no longer hold it through the views.
        uploadLayoutView.setOnClickListener(null);
        uploadLayoutView = null;
        moreBtnView.setOnClickListener(null);
        moreBtnView = null;
    }
}
