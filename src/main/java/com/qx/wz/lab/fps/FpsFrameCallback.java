package com.qx.wz.lab.fps;

import android.view.Choreographer;

import com.qx.wz.fps.FpsBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Choreographer callback that measures the gap between frames and posts an FpsBean on the default
 * EventBus when more than MAXFRAME frame intervals were missed.
 */
public class FpsFrameCallback implements Choreographer.FrameCallback {
    private static final String TAG = "FpsFrameCallback";
    private long mLastFrameTimeNanos = 0;
    private long mFrameIntervalNanos;
    public static long MAXFRAME=48;

    public FpsFrameCallback(long frameIntervalNanos) {
        mLastFrameTimeNanos = frameIntervalNanos;
        mFrameIntervalNanos = (long)(1000000000 / 60.0);
    }

    @Override
    public void doFrame(long currentFrameTimeNanos) {
        // A zero start time makes the first frame its own baseline, so it reports no jitter.
        if (mLastFrameTimeNanos == 0) {
            mLastFrameTimeNanos = currentFrameTimeNanos;
        }
        final long jitterNanos = currentFrameTimeNanos - mLastFrameTimeNanos;
        if(jitterNanos >= mFrameIntervalNanos) {
            // At 60 Hz the interval is 16,666,666 ns, so a 1 s gap gives 60 frames, which is above
            // 48 and gets posted.
            long skippedFrames = jitterNanos / mFrameIntervalNanos;
            //跳帧大于MAXFRAME开始跳帧计算
            if(skippedFrames > MAXFRAME) {
                EventBus.getDefault().post(new FpsBean(skippedFrames));
            }
        }
        mLastFrameTimeNanos = currentFrameTimeNanos;
        // Each posted callback runs once, so it must re-register or monitoring stops after one
        // frame.
        Choreographer.getInstance().postFrameCallback(this);
    }

}
