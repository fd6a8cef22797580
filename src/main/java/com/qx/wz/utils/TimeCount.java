/*
 * A countdown timer that forwards each tick and the final completion to a listener, with a default
 * of 60 seconds in one-second steps. finish() cancels the timer and drops the listener but leaves
 * isFinish false. Natural completion sets isFinish first, then notifies the listener and releases
 * it.
 */
package com.qx.wz.utils;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    MyTime mMyTime;
    boolean isFinish;

    public TimeCount(MyTime myTime) {
        super(60000, 1000);
        this.mMyTime = myTime;
    }

    public TimeCount(long millisInFuture,long countDownInterval,MyTime myTime){
        super(millisInFuture,countDownInterval);
        this.mMyTime = myTime;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if (mMyTime != null) {
            mMyTime.onTick(millisUntilFinished);
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void finish() {
        super.cancel();
        mMyTime = null;
    }

    @Override
    public void onFinish() {
        isFinish = true;
        if (mMyTime != null) {
            mMyTime.onFinish();
        }
        mMyTime = null;
    }


    public interface MyTime {
        public void onTick(long millisUntilFinished);

        public void onFinish();
    }
}
