/*
 * A CommonDataView that notifies an optional Callback each time its request state is cleared,
 * which the base class does after every finished page load, successful or failed. The callback
 * runs after the base class has reset its flags, so it may start a new request right away.
 */
package com.pridelia.utils.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class AutoRefreshCommonDataView extends CommonDataView {

    /**
     * A null callback means clearing happens without notification.
     */
    Callback callback = null;

    public AutoRefreshCommonDataView(@NonNull Context context) {
        super(context);
    }

    public AutoRefreshCommonDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRefreshCommonDataView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void clearRequestState() {
        super.clearRequestState();
        if (callback != null) {
            callback.onClearRequestState();
        }
    }

    public interface Callback {
        public void onClearRequestState();
    }
}
