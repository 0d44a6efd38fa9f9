/*
 * Connects a ConfirmOrderPage to the views in its layout. The constructor finds each required view
 * by id under a root view and stores it in the page's matching field. It also wires seven of those
 * views to the page's onViewClicked through debouncing click listeners. The same seven views are
 * kept in this object's own fields, because unbind needs them after it has cleared the page's
 * fields. Construction must happen after the page's content view is set, and unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.pridelia.page.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelImageView;

/**
 * Holds the page from construction until unbind; a null target marks a binding that has already
 * been cleared.
 */
public class ConfirmOrderPage_ViewBinding implements Unbinder {
    private ConfirmOrderPage target;

    /**
     * view2131755274 and the View fields after it keep the views that received click listeners, so
     * unbind can reset those listeners without reading the page's fields, which it has already
     * nulled.
     */
    private View view2131755274;

    private View view2131755286;

    private View view2131755288;

    private View view2131755255;

    private View view2131755336;

    private View view2131755292;

    /**
     * Plays the same role for the consumer_protection_plan view, which the page stores as
     * consumerPprotectionPlan.
     */
    private View consumerProtectionPlanView;

    @UiThread
    public ConfirmOrderPage_ViewBinding(ConfirmOrderPage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderPage_ViewBinding(final ConfirmOrderPage target, View source) {
        this.target = target;

        View view;
        // Views that also get a listener are fetched untyped first and cast afterwards, so the
        // same reference can be stored both in the page and in view2131755274 here.
        view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
        target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
        view2131755274 = view;
        // Every listener in this constructor forwards to the same onViewClicked, which must tell
        // the views apart by id. The anonymous class captures target, so each view keeps the page
        // reachable until unbind removes the listener. The debouncing listener ignores further
        // clicks, on this or any other debouncing listener, until a reset it posts to the view has
        // run, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'avatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userNameTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverIv'", LabelImageView.class);
        target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'goodsTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.minusBtn, "field 'minusBtn' and method 'onViewClicked'");
        target.minusBtn = Utils.castView(view, R.id.minusBtn, "field 'minusBtn'", ImageView.class);
        view2131755286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goodsNumTv, "field 'goodsNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plusBtn, "field 'plusBtn' and method 'onViewClicked'");
        target.plusBtn = Utils.castView(view, R.id.plusBtn, "field 'plusBtn'", ImageView.class);
        view2131755288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.guaranteeRv = Utils.findRequiredViewAsType(source, R.id.guaranteeRv, "field 'guaranteeRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.guaranteeLayout, "field 'guaranteeLayout' and method 'onViewClicked'");
        target.guaranteeLayout = Utils.castView(view, R.id.guaranteeLayout, "field 'guaranteeLayout'", LinearLayout.class);
        view2131755255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.currencySymbolTv1 = Utils.findRequiredViewAsType(source, R.id.currencySymbolTv1, "field 'currencySymbolTv1'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.confirmTotalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.confirmTotalMoneyLabel, "field 'confirmTotalMoneyLabel'", TextView.class);
        target.currencySymbolTv2 = Utils.findRequiredViewAsType(source, R.id.currencySymbolTv2, "field 'currencySymbolTv2'", TextView.class);
        target.confirmMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirmMoneyTv, "field 'confirmMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmOrderBtn, "field 'confirmOrderBtn' and method 'onViewClicked'");
        target.confirmOrderBtn = Utils.castView(view, R.id.confirmOrderBtn, "field 'confirmOrderBtn'", TextView.class);
        view2131755336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loadingLayout and errorLayout are stored as plain View, so they need no cast step.
        target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
        target.errorLayout = view;
        view2131755292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'singlePriceTv'", TextView.class);
        target.rlSetCount = Utils.findRequiredViewAsType(source, R.id.rl_set_count, "field 'rlSetCount'", RelativeLayout.class);
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tvDateInfo'", TextView.class);
        // The description string spells the field consumerPprotectionPlan to match the page's
        // field name; it is only used in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.consumer_protection_plan, "field 'consumerPprotectionPlan' and method 'onViewClicked'");
        target.consumerPprotectionPlan = view;
        consumerProtectionPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentCount=Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before anything else is cleared, so a repeated call fails at the
        // null check instead of touching the page again.
        ConfirmOrderPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the page's view fields are null, and page code that touches them later, for
        // example in a delayed callback, gets a NullPointerException.
        target.titleBackBtn = null;
        target.titleTv = null;
        target.avatarIv = null;
        target.userNameTv = null;
        target.coverIv = null;
        target.goodsTitleTv = null;
        target.minusBtn = null;
        target.goodsNumTv = null;
        target.plusBtn = null;
        target.guaranteeRv = null;
        target.guaranteeLayout = null;
        target.currencySymbolTv1 = null;
        target.moneyTv = null;
        target.confirmTotalMoneyLabel = null;
        target.currencySymbolTv2 = null;
        target.confirmMoneyTv = null;
        target.confirmOrderBtn = null;
        target.loadingLayout = null;
        target.errorLayout = null;
        target.singlePriceTv = null;
        target.rlSetCount = null;
        target.ll_count = null;
        target.tvDateInfo = null;
        target.consumerPprotectionPlan = null;
        target.tvContentCount= null;
        // Removing each listener drops the anonymous object that holds the page, so views that
        // outlive this binding no longer keep the page in memory.
        view2131755274.setOnClickListener(null);
        view2131755274 = null;
        view2131755286.setOnClickListener(null);
        view2131755286 = null;
        view2131755288.setOnClickListener(null);
        view2131755288 = null;
        view2131755255.setOnClickListener(null);
        view2131755255 = null;
        view2131755336.setOnClickListener(null);
        view2131755336 = null;
        view2131755292.setOnClickListener(null);
        view2131755292 = null;
        consumerProtectionPlanView.setOnClickListener(null);
        consumerProtectionPlanView = null;

    }
}
