package com.qx.wz.view.countdownview;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by Handler messages. It must be created on a thread with a Looper, and
 * callbacks run on that thread. Each delay subtracts the time onTick took.
 * The one copy of the order/pay count-down (biz.shopping.myOrder and biz.shopping.pay held the
 * same class); stop() is cancel() under the name the order detail uses.
 */
public abstract class CustomCountDownTimer {

    /** 总共的毫秒 */
    private final long mMillisInFuture;

    /** 倒计时间隔 */
    private final long mCountdownInterval;

    /** 停止的时间点 */
    private long mStopTimeInFuture;

    /**
     * 取消标志位。当调用{@link #cancel()}方法，cancel会被置为true，计时器随之停止计时
     */
    private boolean mCancelled = false;

    /** 剩余毫秒数 */
    private long currentMillisTime;

    private TimeTickListener mTimeTickListener;

    public interface TimeTickListener{
        void onTimeTick(long time);
        void onFinish();
    }

    /**
     * 倒计时
     * @param millisInFuture
     *            总倒计时毫秒
     * @param countDownInterval
     *            渲染间隔
     */
    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        // Holds the full duration until the first tick.
        currentMillisTime = millisInFuture;
    }

    /**
     * 停止定时器
     */
    public final synchronized void cancel() {
        // Pending messages are removed. A message already being handled sees the flag and stops.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 停止定时器, same as {@link #cancel()}
     */
    public final void stop() {
        cancel();
    }

    /**
     * 启动倒数的定时器
     */
    public final synchronized CustomCountDownTimer start() {
        mCancelled = false;
        // 时间到
        if (mMillisInFuture <= 0) {
            onFinish();
            if (mTimeTickListener != null){
                mTimeTickListener.onFinish();
            }
        } else {
            // elapsedRealtime ignores wall clock changes and counts time the device sleeps.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    /**
     * 渲染间隔的回调
     *
     * @param millisUntilFinished
     *            剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 总计时结束的回调
     */
    public abstract void onFinish();

    private static final int MSG = 1;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (CustomCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                // 停止的时间减去当前时间的毫秒数
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    currentMillisTime = 0;
                    if (mTimeTickListener != null){
                        mTimeTickListener.onFinish();
                    }
                }else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    currentMillisTime = millisLeft;
                    if (mTimeTickListener != null){
                        mTimeTickListener.onTimeTick(millisLeft);
                    }
                    // 扣除onTick的耗时，计算到下一次间隔的延迟
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0)
                        delay += mCountdownInterval;
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public long getCurrentMillisTime() {
        return currentMillisTime;
    }

    public TimeTickListener getmTimeTickListener() {
        return mTimeTickListener;
    }

    public void setmTimeTickListener(TimeTickListener mTimeTickListener) {
        this.mTimeTickListener = mTimeTickListener;
    }
}
