/*
 * Binds a SelectPublishInterestPage to its views. The constructor looks up each view by id under a
 * root view, casts it into a field on the page, and gives five clickable views a debouncing
 * listener that calls the page's single onViewClicked. The same five views are kept in this
 * binding's fields so unbind can detach the listeners, after it nulls every view field on the
 * page. The target field marks whether unbind has already run.
 */
package com.pridelia.page.interest.selectpublishinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectPublishInterestPage_ViewBinding implements Unbinder {
    /**
     * The page being bound. It becomes null after unbind, and that null is what makes a second
     * unbind throw.
     */
    private SelectPublishInterestPage target;

    /**
     * References kept so unbind can clear click listeners. view7f090061 holds the back button,
     * which no page field stores.
     */
    private View view7f0900c2;
    private View view7f090305;
    private View view7f09041a;
    private View view7f09026b;
    private View view7f090061;

    @UiThread
    public SelectPublishInterestPage_ViewBinding(SelectPublishInterestPage target) {
        // With no root given, the whole window's decor view is searched, so each id must appear in
        // the page's full hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPublishInterestPage_ViewBinding(final SelectPublishInterestPage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
        view7f0900c2 = view;
        // The debouncing listener drops a second click that comes before it re-enables itself on
        // the main thread, which keeps a fast double tap on confirm from running onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views route here with the tapped view as p0, so onViewClicked
                // must branch on that view.
                target.onViewClicked(p0);
            }
        });
        target.selectedInterestRv = Utils.findRequiredViewAsType(source, R.id.selectedInterestRv, "field 'selectedInterestRv'", RecyclerView.class);
        target.recentUseInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.recentUseInterestLabelTv, "field 'recentUseInterestLabelTv'", TextView.class);
        target.recentUseInterestRv = Utils.findRequiredViewAsType(source, R.id.recentUseInterestRv, "field 'recentUseInterestRv'", RecyclerView.class);
        target.recommendInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.recommendInterestLabelTv, "field 'recommendInterestLabelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changeInterestBtn, "field 'changeInterestBtn' and method 'onViewClicked'");
        target.changeInterestBtn = Utils.castView(view, R.id.changeInterestBtn, "field 'changeInterestBtn'", TextView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recommendInterestRv = Utils.findRequiredViewAsType(source, R.id.recommendInterestRv, "field 'recommendInterestRv'", RecyclerView.class);
        target.publishIndustryLabelTv = Utils.findRequiredViewAsType(source, R.id.publishIndustryLabelTv, "field 'publishIndustryLabelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selectIndustryLayout, "field 'selectIndustryLayout' and method 'onViewClicked'");
        // selectIndustryLayout is cast to LinearLayout, so the layout must declare that id as a
        // LinearLayout or a subclass of it.
        target.selectIndustryLayout = Utils.castView(view, R.id.selectIndustryLayout, "field 'selectIndustryLayout'", LinearLayout.class);
        view7f09041a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publishIndustryRv = Utils.findRequiredViewAsType(source, R.id.publishIndustryRv, "field 'publishIndustryRv'", RecyclerView.class);
        // errorIv and errorTv are only bound and get no listener. The whole errorLayout is the
        // clickable area.
        target.errorIv = Utils.findRequiredViewAsType(source, R.id.errorIv, "field 'errorIv'", ImageView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", TextView.class);
        // loadingLayout and errorLayout keep the plain View type, so no cast check applies to
        // them.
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
        // backBtn only needs a listener and is never assigned to a page field.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        view7f090061 = view;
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
        SelectPublishInterestPage target = this.target;
        // Calling unbind twice fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a failure in the clearing steps below still leaves the
        // binding marked as unbound.
        this.target = null;

        // These fields are nulled so the page no longer holds its views once the binding is
        // cleared.
        target.confirmBtn = null;
        target.selectedInterestRv = null;
        target.recentUseInterestLabelTv = null;
        target.recentUseInterestRv = null;
        target.recommendInterestLabelTv = null;
        target.changeInterestBtn = null;
        target.recommendInterestRv = null;
        target.publishIndustryLabelTv = null;
        target.selectIndustryLayout = null;
        target.publishIndustryRv = null;
        target.errorIv = null;
        target.errorTv = null;
        target.loadingLayout = null;
        target.errorLayout = null;

        // Each listener refers back to the page, so it is removed before the reference is dropped.
        // All five fields are non-null at this point, because the constructor set them and this
        // code can run only once.
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f09041a.setOnClickListener(null);
        view7f09041a = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
