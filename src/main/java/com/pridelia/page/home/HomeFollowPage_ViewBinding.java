/*
 * Binds the views of HomeFollowPage. The constructor looks up each required view by id, assigns it
 * to the page's field, and wires click listeners on the login button and the error layout to the
 * page's onViewClicked. unbind() nulls every field and removes both listeners, and it may run only
 * once per binding.
 */
package com.pridelia.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class HomeFollowPage_ViewBinding implements Unbinder {
    private HomeFollowPage target;

    /**
     * Kept so unbind can detach the error layout's click listener after the page's own field has
     * been cleared.
     */
    private View view2131756274;
    /**
     * Kept for the same reason, for the login button's listener.
     */
    private View view2131756455;

    @UiThread
    public HomeFollowPage_ViewBinding(final HomeFollowPage target, View source) {
        this.target = target;

        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", ConstraintLayout.class);
        target.noFollowContentRv = Utils.findRequiredViewAsType(source, R.id.noFollowContentRv, "field 'noFollowContentRv'", RecyclerView.class);
        target.noFollowContentSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.noFollowContentSwipeRefreshLayout, "field 'noFollowContentSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noFollowContentLayout = Utils.findRequiredViewAsType(source, R.id.noFollowContentLayout, "field 'noFollowContentLayout'", FrameLayout.class);
        target.haveFollowContentCdv = Utils.findRequiredViewAsType(source, R.id.haveFollowContentCdv, "field 'haveFollowContentCdv'", CommonDataView.class);
        target.haveFollowContentLayout = Utils.findRequiredViewAsType(source, R.id.haveFollowContentLayout, "field 'haveFollowContentLayout'", FrameLayout.class);
        target.errorIv = Utils.findRequiredViewAsType(source, R.id.errorIv, "field 'errorIv'", ImageView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", TextView.class);
        // Fetched first as a plain View so the same reference can carry the listener, then cast
        // for the typed loginBtn field. A missing view or a wrong type fails here, with the field
        // name in the message.
        view2131756455 = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view2131756455, R.id.loginBtn, "field 'loginBtn'", TextView.class);
        // The debouncing listener ignores rapid repeat clicks. The clicked view is passed on so
        // onViewClicked can tell the button from the error layout, since both share that one
        // method.
        view2131756455.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131756274 = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
        // errorLayout is stored as a plain View, so no cast is needed.
        target.errorLayout = view2131756274;
        view2131756274.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loadingLayout gets no listener and is stored as a plain View.
        target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFollowPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginLayout = null;
        target.noFollowContentRv = null;
        target.noFollowContentSwipeRefreshLayout = null;
        target.noFollowContentLayout = null;
        target.haveFollowContentCdv = null;
        target.haveFollowContentLayout = null;
        target.errorIv = null;
        target.errorTv = null;
        target.loginBtn = null;
        target.errorLayout = null;
        target.loadingLayout = null;

        // Removing the listeners drops each anonymous listener's hold on the page, which it
        // captured as target in the constructor.
        view2131756455.setOnClickListener(null);
        view2131756455 = null;
        view2131756274.setOnClickListener(null);
        view2131756274 = null;
    }
}
