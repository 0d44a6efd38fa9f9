/*
 * Connects SelectRegionPage's annotated view fields to the views in its layout and routes clicks
 * on the back and cancel buttons to onViewClicked. The constructor looks up every view by id and
 * type and fails if a required view is absent or of the wrong class. unbind reverses this so the
 * page no longer references the views.
 */
package com.pridelia.page.selectregion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SelectRegionPage_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings are already released.
     */
    private SelectRegionPage target;

    /**
     * Back button view, kept so unbind can detach its click listener.
     */
    private View view2131756420;

    /**
     * Cancel-search button view, kept for the same reason.
     */
    private View view2131756745;

    @UiThread
    public SelectRegionPage_ViewBinding(SelectRegionPage target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRegionPage_ViewBinding(final SelectRegionPage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
        view2131756420 = view;
        // The debouncing listener drops a tap that follows right after another, so onViewClicked
        // is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", LinearLayout.class);
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.cancelSearchBtn, "field 'cancelSearchBtn' and method 'onViewClicked'");
        target.cancelSearchBtn = Utils.castView(view, R.id.cancelSearchBtn, "field 'cancelSearchBtn'", Button.class);
        view2131756745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.regionVp = Utils.findRequiredViewAsType(source, R.id.regionVp, "field 'regionVp'", ViewPager.class);
        target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultRv, "field 'searchResultRv'", RecyclerView.class);
        target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.searchResultLayout, "field 'searchResultLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionPage target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.hintLayout = null;
        target.searchIcon = null;
        target.inputEt = null;
        target.searchBox = null;
        target.cancelSearchBtn = null;
        target.tabLayout = null;
        target.regionVp = null;
        target.searchResultRv = null;
        target.searchResultLayout = null;

        // Detaching the listeners stops these views from holding the page through the anonymous
        // click handlers.
        view2131756420.setOnClickListener(null);
        view2131756420 = null;
        view2131756745.setOnClickListener(null);
        view2131756745 = null;
    }
}
