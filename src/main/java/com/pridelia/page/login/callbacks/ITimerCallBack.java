/*
 * Receives countdown ticks with the remaining milliseconds, then a finish notification.
 */
package com.pridelia.page.login.callbacks;

public interface ITimerCallBack {
    void onTick(long millisUntilFinished);
    void onFinish();
}
