/*
 * Connects the country page's back button to its onViewClicked method through a debounced click
 * listener, and unbind later removes it again. The one-argument constructor uses the activity's
 * window decor view as the root to search.
 */
package com.pridelia.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectCountryPage_ViewBinding implements Unbinder {
    private SelectCountryPage target;
    private View titleBackBtnView;

    @UiThread
    public SelectCountryPage_ViewBinding(SelectCountryPage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCountryPage_ViewBinding(final SelectCountryPage target,View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout has no titleBackBtn; the text names the method
        // that was to be bound, for use in that error.
        view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
        titleBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }


    @CallSuper
    @Override
    public void unbind() {
        // A second call to unbind throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        titleBackBtnView.setOnClickListener(null);
        titleBackBtnView = null;

    }
}
