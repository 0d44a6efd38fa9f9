/*
 * Lets an upload poll for cancellation. isCancelled reports true at once when forceCancel is set.
 * Otherwise it asks the subclass's checkCancel at most once per callInterval milliseconds and
 * returns false between checks.
 */
package com.pridelia.page.publish.service;

import com.qiniu.android.storage.UpCancellationSignal;

public abstract class MyUpCancellationSingal implements UpCancellationSignal {
    boolean forceCancel = false;
    long timestamp = 0;
    long callInterval = 500;

    public boolean isForceCancel() {
        return forceCancel;
    }

    public void setForceCancel(boolean forceCancel) {
        this.forceCancel = forceCancel;
    }

    @Override
    public boolean isCancelled() {
        boolean check = false;
        if (forceCancel) {
            check = true;
        } else {
            // Only ask checkCancel() once per callInterval milliseconds
            if (System.currentTimeMillis() - timestamp > callInterval) {
                // timestamp starts at 0, so the first call always reaches checkCancel. With
                // callInterval 500, a call 200 ms after a check returns false without asking.
                timestamp = System.currentTimeMillis();
                check = checkCancel();
            }
        }
        return check;
    }

    abstract boolean checkCancel();
}
