package com.qx.wz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two translucent white sine waves along the bottom of the view that drift sideways between
 * startWave() and stopWave().
 */
public class WaveView extends View {

    /**
     * Phase step per frame (radians).
     */
    private static final float SPEED = 0.06f;

    /**
     * Frame interval (ms). A fixed delay rather than postOnAnimation, which a host that renders
     * frames without waiting (Robolectric's paused looper) would run without end.
     */
    private static final long FRAME_MS = 16;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;
    private boolean mRunning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mPhase += SPEED;
            if (mPhase > 2 * Math.PI) {
                mPhase -= (float) (2 * Math.PI);
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setColor(0x33FFFFFF);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(0x66FFFFFF);
    }

    public void startWave() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        postDelayed(mFrame, FRAME_MS);
    }

    public void stopWave() {
        mRunning = false;
        removeCallbacks(mFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Amplitude is a quarter of the height; the waves sit in the lower half.
        float amplitude = h / 4f;
        drawWave(canvas, w, h, amplitude, mPhase, mBackPaint);
        drawWave(canvas, w, h, amplitude * 0.8f, mPhase + (float) Math.PI / 2, mFrontPaint);
    }

    private void drawWave(Canvas canvas, int w, int h, float amplitude, float phase, Paint paint) {
        mPath.reset();
        mPath.moveTo(0, h);
        float baseline = h - amplitude * 1.5f;
        double k = 2 * Math.PI / w;
        for (int x = 0; x <= w; x += 4) {
            mPath.lineTo(x, (float) (baseline + amplitude * Math.sin(k * x + phase)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
