/*
 * Connects the dialog's annotated fields to the views of its inflated layout and routes clicks on
 * the three row layouts to onViewClicked. The constructor finds each icon and row by id, assigns
 * them into the target's fields, keeps its own reference to each row and installs a debouncing
 * click listener on it. unbind undoes this: it nulls the target's fields, removes the row
 * listeners and drops its own references, and a second call throws. The dialog keeps the instance
 * as its Unbinder and calls unbind from onDestroyView.
 */
package com.pridelia.richtexteditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditFontStyleBottomDialog_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so null also marks an instance that is already unbound.
     */
    private EditFontStyleBottomDialog target;

    /**
     * Row references are held apart from the target's fields because unbind nulls those fields
     * before it detaches the listeners from these views.
     */
    private View bigTitleLayoutView;
    private View smallTitleLayoutView;
    private View mainBodyLayoutView;

    @UiThread
    public EditFontStyleBottomDialog_ViewBinding(final EditFontStyleBottomDialog target, View source) {
        this.target = target;

        // Fails with the quoted description if the layout lacks this id or the view has another
        // type, so a mismatched layout is caught at bind time.
        target.bigTitleSelectIcon = Utils.findRequiredViewAsType(source, R.id.bigTitleSelectIcon, "field 'bigTitleSelectIcon'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.bigTitleLayout, "field 'bigTitleLayout' and method 'onViewClicked'");
        target.bigTitleLayout = Utils.castView(view, R.id.bigTitleLayout, "field 'bigTitleLayout'", RelativeLayout.class);
        bigTitleLayoutView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.smallTitleSelectIcon = Utils.findRequiredViewAsType(source, R.id.smallTitleSelectIcon, "field 'smallTitleSelectIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.smallTitleLayout, "field 'smallTitleLayout' and method 'onViewClicked'");
        target.smallTitleLayout = Utils.castView(view, R.id.smallTitleLayout, "field 'smallTitleLayout'", RelativeLayout.class);
        smallTitleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mainBodySelectIcon = Utils.findRequiredViewAsType(source, R.id.mainBodySelectIcon, "field 'mainBodySelectIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mainBodyLayout, "field 'mainBodyLayout' and method 'onViewClicked'");
        target.mainBodyLayout = Utils.castView(view, R.id.mainBodyLayout, "field 'mainBodyLayout'", RelativeLayout.class);
        mainBodyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditFontStyleBottomDialog target = this.target;
        // A repeated unbind fails here instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so the instance reads as unbound from this point on.
        this.target = null;

        target.bigTitleSelectIcon = null;
        target.bigTitleLayout = null;
        target.smallTitleSelectIcon = null;
        target.smallTitleLayout = null;
        target.mainBodySelectIcon = null;
        target.mainBodyLayout = null;

        // Removing the listeners lets go of the anonymous classes that refer to the dialog through
        // the views.
        bigTitleLayoutView.setOnClickListener(null);
        bigTitleLayoutView = null;
        smallTitleLayoutView.setOnClickListener(null);
        smallTitleLayoutView = null;
        mainBodyLayoutView.setOnClickListener(null);
        mainBodyLayoutView = null;
    }
}
