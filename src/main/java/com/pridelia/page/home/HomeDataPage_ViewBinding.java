/*
 * Binds HomeDataPage's cdv field to the view with id cdv, failing at bind time if that view is
 * missing or of another type, and clears the field again on unbind.
 */
package com.pridelia.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class HomeDataPage_ViewBinding implements Unbinder {
    private HomeDataPage target;

    @UiThread
    public HomeDataPage_ViewBinding(HomeDataPage target, View source) {
        this.target = target;

        target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDataPage target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cdv = null;
    }
}
