package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 换成不受客户端时间干扰时间工具类
 */
public abstract class CustomCountDownTimer {
    private static final int MSG = 1;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    /**
     * This is the last remaining time reported. It starts at the full duration, is 0 after
     * finishing and is left unchanged by cancel.
     */
    private long currentMillisTime;

    private TimeTickListener mTimeTickListener;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        currentMillisTime = millisInFuture;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CustomCountDownTimer start() {
        // Restarting clears the cancelled flag. A non-positive duration calls onFinish() and the
        // listener's onFinish synchronously and posts nothing.
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            if (mTimeTickListener != null) {
                mTimeTickListener.onFinish();
            }
            return this;
        }
        // elapsedRealtime is monotonic since boot, so changing the device clock does not move the
        // deadline.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    /**
     * The no-argument Handler binds to the looper of the constructing thread. That thread needs a
     * Looper, and every callback runs on it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (CustomCountDownTimer.this) {
                // A message already queued when cancel() ran is dropped here.
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    // The abstract onFinish runs before the stored time resets to 0 and before the
                    // listener is notified.
                    onFinish();
                    currentMillisTime = 0;
                    if (mTimeTickListener != null) {
                        mTimeTickListener.onFinish();
                    }
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // The time is captured before the callbacks so their running time is
                    // subtracted from the next delay. For example, with a 1000 ms interval, a 300
                    // ms onTick gives a 700 ms delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    currentMillisTime = millisLeft;

                    if (mTimeTickListener != null) {
                        mTimeTickListener.onTimeTick(millisLeft);
                    }

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // For example, with a 1000 ms interval and callbacks taking 2300 ms, a delay
                    // of -1300 becomes 700 and two ticks are skipped.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    /**
     * This value is read without the lock, so another thread may see a slightly stale value.
     */
    public long getCurrentMillisTime() {
        return currentMillisTime;
    }

    public TimeTickListener getmTimeTickListener() {
        return mTimeTickListener;
    }

    public void setmTimeTickListener(TimeTickListener mTimeTickListener) {
        this.mTimeTickListener = mTimeTickListener;
    }

    public interface TimeTickListener {
        void onTimeTick(long time);

        void onFinish();
    }
}
