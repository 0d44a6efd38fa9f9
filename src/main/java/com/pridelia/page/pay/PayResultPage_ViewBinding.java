/*
 * Connects a PayResultPage to its layout. It finds each required view by id under a root view and
 * stores eight of them in the page's fields. Clicks on the two back-to-home buttons, the repay
 * button, the view-order button and the contact layout go to the page's onViewClicked through
 * debouncing listeners. Those five clicked views are also held in this object's fields, since
 * unbind resets their listeners after the page's fields are gone, and the contact layout has no
 * page field at all. Construction needs the content view set, and unbind may be called only once.
 */
package com.pridelia.page.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * A non-null target means the binding is live; unbind sets it to null.
 */
public class PayResultPage_ViewBinding implements Unbinder {
    private PayResultPage target;

    /**
     * Each of these five fields holds one clicked view so unbind can detach its listener.
     */
    private View view2131755362;
    private View view2131755357;
    private View view2131755359;
    private View view2131755366;
    private View contactLayoutView;

    @UiThread
    public PayResultPage_ViewBinding(PayResultPage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultPage_ViewBinding(final PayResultPage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.failBackToHomeBtn, "field 'failBackToHomeBtn' and method 'onViewClicked'");
        target.failBackToHomeBtn = Utils.castView(view, R.id.failBackToHomeBtn, "field 'failBackToHomeBtn'", TextView.class);
        view2131755362 = view;
        // All five listeners forward to the single onViewClicked, whose switch picks the action by
        // id; debouncing means a fast repeated tap, for example on repayBtn, runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repayBtn, "field 'repayBtn' and method 'onViewClicked'");
        target.repayBtn = Utils.castView(view, R.id.repayBtn, "field 'repayBtn'", TextView.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.failLayout = Utils.findRequiredView(source, R.id.failLayout, "field 'failLayout'");
        view = Utils.findRequiredView(source, R.id.viewOrderBtn, "field 'viewOrderBtn' and method 'onViewClicked'");
        target.viewOrderBtn = Utils.castView(view, R.id.viewOrderBtn, "field 'viewOrderBtn'", TextView.class);
        view2131755359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.successBackToHomeBtn, "field 'successBackToHomeBtn' and method 'onViewClicked'");
        target.successBackToHomeBtn = Utils.castView(view, R.id.successBackToHomeBtn, "field 'successBackToHomeBtn'", TextView.class);
        view2131755366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.successLayout = Utils.findRequiredView(source, R.id.successLayout, "field 'successLayout'");
        target.paySuccessLayout = Utils.findRequiredView(source, R.id.paySuccessLayout, "field 'paySuccessLayout'");
        target.payFailLayout = Utils.findRequiredView(source, R.id.payFailLayout, "field 'payFailLayout'");
        // contactLayout gets only a listener: the description names just the method and the page
        // keeps no field for it, so contactLayoutView is its only reference here.
        view = Utils.findRequiredView(source, R.id.contactLayout, "method 'onViewClicked'");
        contactLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the page's eight view fields and then the five listeners. this.target is nulled
     * first, so a second call throws at the null check. Subclasses that override it must call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayResultPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.failBackToHomeBtn = null;
        target.repayBtn = null;
        target.failLayout = null;
        target.viewOrderBtn = null;
        target.successBackToHomeBtn = null;
        target.successLayout = null;
        target.paySuccessLayout = null;
        target.payFailLayout = null;

        // Removing the listeners drops the anonymous objects that hold the page, so the views stop
        // keeping it reachable.
        view2131755362.setOnClickListener(null);
        view2131755362 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
        view2131755359.setOnClickListener(null);
        view2131755359 = null;
        view2131755366.setOnClickListener(null);
        view2131755366 = null;
        contactLayoutView.setOnClickListener(null);
        contactLayoutView = null;
    }
}
