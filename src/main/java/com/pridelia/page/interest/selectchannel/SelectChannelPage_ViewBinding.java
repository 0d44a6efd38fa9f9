/*
 * Binds a SelectChannelPage to its views. The constructor finds each required view under a root
 * view, stores the typed views in the page's fields, and attaches a debouncing click listener to
 * six views that all forward to the page's onViewClicked. Those six views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind also nulls every
 * view field on the page, and the target field tells whether the binding has already been cleared.
 */
package com.pridelia.page.interest.selectchannel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectChannelPage_ViewBinding implements Unbinder {
    /**
     * The page being bound. unbind sets it to null and uses that null to reject any later call.
     */
    private SelectChannelPage target;

    /**
     * These clickable views are held only so unbind can remove their listeners. view7f090079 holds
     * the close button, which has no field on the page, so this is its only reference.
     */
    private View view7f090084;
    private View view7f0900e3;
    private View view7f090303;
    private View view7f090305;
    private View view7f09026b;
    private View view7f090079;

    @UiThread
    public SelectChannelPage_ViewBinding(SelectChannelPage target) {
        // The page window's decor view is the search root, so every id below must exist somewhere
        // in the page's full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChannelPage_ViewBinding(final SelectChannelPage target, View source) {
        // findRequiredView throws when an id is missing under source, and castView throws when the
        // view has the wrong type. A layout that lacks any of these views therefore fails here
        // instead of leaving a null field.
        this.target = target;

        View view;
        target.myChannelLabelTv = Utils.findRequiredViewAsType(source, R.id.myChannelLabelTv, "field 'myChannelLabelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
        target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", TextView.class);
        view7f090084 = view;
        // The debouncing listener ignores a rapid second click until it re-enables itself on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this handler, which receives the tapped view as p0
                // and must tell the views apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", TextView.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectedInterestRv = Utils.findRequiredViewAsType(source, R.id.selectedInterestRv, "field 'selectedInterestRv'", RecyclerView.class);
        target.selectInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.selectInterestLabelTv, "field 'selectInterestLabelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changeIndustryBtn, "field 'changeIndustryBtn' and method 'onViewClicked'");
        target.changeIndustryBtn = Utils.castView(view, R.id.changeIndustryBtn, "field 'changeIndustryBtn'", TextView.class);
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
        target.selectIndustryLabelTv = Utils.findRequiredViewAsType(source, R.id.selectIndustryLabelTv, "field 'selectIndustryLabelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changeInterestBtn, "field 'changeInterestBtn' and method 'onViewClicked'");
        target.changeInterestBtn = Utils.castView(view, R.id.changeInterestBtn, "field 'changeInterestBtn'", TextView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
        // loadingLayout and errorLayout are stored as plain View, so no cast is done for them.
        target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
        target.errorLayout = view;
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // closeBtn is wired for clicks only and is never assigned to a page field.
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
        view7f090079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChannelPage target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so even if a later step fails, a repeat
        // call is still rejected.
        this.target = null;

        // Nulling the page's view fields lets the view tree be released while the page object
        // itself stays alive.
        target.myChannelLabelTv = null;
        target.editBtn = null;
        target.finishBtn = null;
        target.selectedInterestRv = null;
        target.selectInterestLabelTv = null;
        target.changeIndustryBtn = null;
        target.interestRv = null;
        target.selectIndustryLabelTv = null;
        target.changeInterestBtn = null;
        target.industryRv = null;
        target.loadingLayout = null;
        target.errorLayout = null;

        // The listeners capture the page, so removing them breaks the link from each view back to
        // it. These fields are non-null here because the constructor assigned all six and this
        // code runs at most once.
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
    }
}
