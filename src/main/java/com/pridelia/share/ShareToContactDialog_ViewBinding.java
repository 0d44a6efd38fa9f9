/*
 * Connects ShareToContactDialog's annotated fields to views found in the inflated layout, and
 * routes clicks on the cancel and send buttons to its onViewClicked. The constructor performs
 * every lookup at once and throws if any id is missing or has the wrong type. unbind later nulls
 * the same fields and detaches the listeners. The dialog gets one instance through
 * ButterKnife.bind, and a second unbind on that instance throws.
 */
package com.pridelia.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class ShareToContactDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ShareToContactDialog target;

    /**
     * These button views are kept only so unbind can remove the listeners attached to them.
     */
    private View cancelBtnView;
    private View sendBtnView;

    @UiThread
    public ShareToContactDialog_ViewBinding(ShareToContactDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field description appears in the error message.
        target.contactAvatarIv = Utils.findRequiredViewAsType(source, R.id.contactAvatarIv, "field 'contactAvatarIv'", ImageView.class);
        target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contactNameTv, "field 'contactNameTv'", TextView.class);
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.userAvatarIv, "field 'userAvatarIv'", RoundCornerImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.userIntroductionTv = Utils.findRequiredViewAsType(source, R.id.userIntroductionTv, "field 'userIntroductionTv'", TextView.class);
        target.shareUserLayout = Utils.findRequiredView(source, R.id.shareUserLayout, "field 'shareUserLayout'");
        target.momentCoverIv = Utils.findRequiredViewAsType(source, R.id.momentCoverIv, "field 'momentCoverIv'", RoundCornerImageView.class);
        target.momentDetailTv = Utils.findRequiredViewAsType(source, R.id.momentDetailTv, "field 'momentDetailTv'", TextView.class);
        target.shareMomentLayout = Utils.findRequiredView(source, R.id.shareMomentLayout, "field 'shareMomentLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        cancelBtnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // debounce resets, so a fast double tap on send does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", TextView.class);
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareToContactDialog target = this.target;
        // Checking first makes a repeated unbind fail loudly instead of clearing already-null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactAvatarIv = null;
        target.contactNameTv = null;
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.userIntroductionTv = null;
        target.shareUserLayout = null;
        target.momentCoverIv = null;
        target.momentDetailTv = null;
        target.shareMomentLayout = null;
        target.cancelBtn = null;
        target.sendBtn = null;
        target.playIv = null;

        // Removing the listeners drops their references to the fragment, so views that outlive the
        // binding no longer keep the fragment alive.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
