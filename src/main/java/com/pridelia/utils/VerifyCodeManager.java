/*
 * Shares one 60-second countdown, ticking once a second, across the app's verification-code
 * screens. Callers get the lazily created singleton, register ITimerCallBack listeners in a set
 * and call start. The inner timer then forwards each tick and the finish to every registered
 * listener. The static starting flag is set by start and cleared by cancel or when the timer
 * finishes, so a start call made while a countdown runs does not restart it. The last SmsCode
 * handed in is also kept here for other screens to read.
 */
package com.pridelia.utils;

import android.os.CountDownTimer;

import com.pridelia.model.SmsCode;
import com.pridelia.page.login.callbacks.ITimerCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class VerifyCodeManager {
    public static final String TAG = VerifyCodeManager.class.getSimpleName();
    /**
     * Held only through its getter and setter; the tick and finish broadcasts go to callBackList,
     * not to this field.
     */
    private ITimerCallBack loginCallBack;


    public ITimerCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public static boolean isStarting() {
        return starting;
    }

    public static void setStarting(boolean starting) {
        VerifyCodeManager.starting = starting;
    }

    public void setLoginCallBack(ITimerCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    private static VerifyCodeManager mInstance;
    /**
     * A set, so registering the same listener twice keeps one entry, which is notified once per
     * tick; addLoginCallBack then returns false.
     */
    private Set<ITimerCallBack> callBackList = new HashSet<>();
    public SmsCode smsCode;

    public static synchronized VerifyCodeManager getInstance() {
        if (mInstance == null) {
            mInstance = new VerifyCodeManager();
        }
        return mInstance;
    }
    /**
     * Created on the first start and reused afterwards; CountDownTimer.start on a cancelled or
     * finished timer runs the full 60 seconds again.
     */
    static MyCountDownTimer countDownTimer;
    static boolean starting = false;

    public boolean addLoginCallBack(ITimerCallBack currentCallBack) {
        return callBackList.add(currentCallBack);
    }

    public SmsCode getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(SmsCode smsCode) {
        this.smsCode = smsCode;
    }

    public void removeLoginCallBack(ITimerCallBack callBack) {
        // 回调遍历的是集合副本，所以正在回调时也可以移除对象
        if (callBackList != null) {
            callBackList.remove(callBack);
        }
    }

    private void sendOnTickCallback(long millisUntilFinished) {
        for (ITimerCallBack currentCallBack : new ArrayList<>(callBackList)) {
            currentCallBack.onTick(millisUntilFinished);
        }
    }

    private void sendOnFinishCallback() {
        for (ITimerCallBack currentCallBack : new ArrayList<>(callBackList)) {
            currentCallBack.onFinish();
        }
    }

    public void start() {
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(60000, 1000);
        }
        if (!starting) {
            countDownTimer.start();
            starting = true;
        }
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            starting = false;
        }

    }

    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendOnTickCallback(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            sendOnFinishCallback();
            // Cleared only after the listeners have run, so a listener that calls start from
            // onFinish still sees starting as true and its call does nothing.
            starting = false;
        }
    }
}
