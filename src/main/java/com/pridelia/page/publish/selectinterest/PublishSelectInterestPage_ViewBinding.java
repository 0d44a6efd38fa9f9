/*
 * Connects PublishSelectInterestPage to its layout: it looks up the back button, title text and
 * both lists under a root view and stores them in the page's fields. It also routes debounced
 * clicks on the back button to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once per binding.
 */
package com.pridelia.page.publish.selectinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class PublishSelectInterestPage_ViewBinding implements Unbinder {
    private PublishSelectInterestPage target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131755333;

    @UiThread
    public PublishSelectInterestPage_ViewBinding(PublishSelectInterestPage target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishSelectInterestPage_ViewBinding(final PublishSelectInterestPage target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout, naming the field and
        // method in its message.
        view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
        target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
        view2131755333 = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // them to the page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
        target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishSelectInterestPage target = this.target;
        // A second unbind call fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackBtn = null;
        target.titleTv = null;
        target.industryRv = null;
        target.interestRv = null;

        view2131755333.setOnClickListener(null);
        view2131755333 = null;
    }
}
