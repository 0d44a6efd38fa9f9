/*
 * Connects MMLearnVideoPage to its layout. The constructor finds the view with id cdv in the
 * inflated source and assigns it to the page's cdv field, failing if it is absent or has the wrong
 * type. unbind drops both that field and the page reference.
 */
package com.pridelia.page.my.merchandisemanagement.mmlearnvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class MMLearnVideoPage_ViewBinding implements Unbinder {
    private MMLearnVideoPage target;

    @UiThread
    public MMLearnVideoPage_ViewBinding(MMLearnVideoPage target, View source) {
        this.target = target;

        target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MMLearnVideoPage target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cdv = null;
    }
}
