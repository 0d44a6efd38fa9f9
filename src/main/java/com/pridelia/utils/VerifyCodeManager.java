package com.pridelia.utils;

import android.os.CountDownTimer;

import com.pridelia.model.SmsCode;
import com.pridelia.page.login.callbacks.ITimerCallBack;

import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide holder for one SMS verification countdown. Each tick and the finish are passed on
 * to every registered ITimerCallBack.
 */
public class VerifyCodeManager {
    public static final String TAG = VerifyCodeManager.class.getSimpleName();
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
    private Set<ITimerCallBack> callBackList = new HashSet<>();
    public SmsCode smsCode;

    public static synchronized VerifyCodeManager getInstance() {
        if (mInstance == null) {
            mInstance = new VerifyCodeManager();
        }
        return mInstance;
    }
    static MyCountDownTimer countDownTimer;
    static boolean starting = false;

    /**
     * Backed by a HashSet, so adding the same callback twice returns false and it is still called
     * only once per tick.
     */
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
        // 如果正在回调的话，是不能移除对象的
        if (!isSendStatus && callBackList != null) {
            callBackList.remove(callBack);
        }
    }

    // 进行是否正在回调的标识，是否移除的标识，如果为true，表明正在回调，移除操作不允许
    private boolean isSendStatus;

    private void sendOnTickCallback(long millisUntilFinished) {
        isSendStatus = true;
        for (ITimerCallBack currentCallBack : callBackList) {
            currentCallBack.onTick(millisUntilFinished);
        }
        isSendStatus = false;
    }

    private void sendOnFinishCallback() {
        isSendStatus = true;
        for (ITimerCallBack currentCallBack : callBackList) {
            currentCallBack.onFinish();
        }
        isSendStatus = false;
    }

    /**
     * The timer is built once with 60000 ms and 1000 ms ticks, giving about 60 onTick calls and
     * then onFinish. Calling start while running does nothing. After cancel or finish, the full 60
     * seconds start over.
     */
    public void start() {
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(60000, 1000);
        }
        if (!starting) {
            countDownTimer.start();
            starting = true;
        }
    }

    /**
     * Cancelling does not call onFinish, so callbacks get no final event. It only clears starting
     * so a later start runs again.
     */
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
            // This is cleared only after the callbacks have run. A callback that calls start()
            // from onFinish still sees starting as true, and the call is ignored.
            starting = false;
        }
    }
}
