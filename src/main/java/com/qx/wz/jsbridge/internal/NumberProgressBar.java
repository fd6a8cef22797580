/*
 * Draws a thin horizontal bar whose left part covers progress out of max in one colour, then the
 * integer percentage as text, then the rest of the bar in a second colour. The constructor
 * converts sizes from dp and sp once. Colours live in three Paint objects that the setters update.
 * Each setter that changes what is shown calls invalidate, and onDraw recomputes the whole layout
 * from mProgress, mMax and the padding on every pass.
 */
package com.qx.wz.jsbridge.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn between the reached and the unreached part
 * (NumberProgressBar style).
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress = 0;
    private int mReachedColor = Color.rgb(66, 145, 241);
    private int mUnreachedColor = Color.rgb(204, 204, 204);
    private int mTextColor = Color.rgb(66, 145, 241);
    private final float mReachedHeight;
    private final float mUnreachedHeight;
    private final float mTextSize;
    private final float mTextOffset;
    private boolean mTextVisible = true;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedHeight = dp2px(1.5f);
        mUnreachedHeight = dp2px(1.0f);
        mTextSize = sp2px(10);
        mTextOffset = dp2px(3.0f);
        mReachedPaint.setColor(mReachedColor);
        mUnreachedPaint.setColor(mUnreachedColor);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs only the tallest of the text size and the two bar thicknesses, plus vertical
        // padding; resolveSize lets an exact or at-most spec override it.
        int minHeight = (int) Math.max(mTextSize, Math.max(mReachedHeight, mUnreachedHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * mProgress / (float) mMax;
        // Integer division truncates, so progress 1 of max 3 shows "33%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mTextVisible ? mTextPaint.measureText(text) : 0;

        // Keeps the text inside the view by stopping the reached bar one text width and two gaps
        // before the right edge. With left 0, right 200, text width 20 and gap 3, progress 50
        // gives reachedRight 97, text at 100 and the unreached bar from 123. Progress 100 gives
        // reachedRight 174 and text at 177, and draws no unreached bar because 200 is not less
        // than right.
        float reachedRight = mTextVisible ? Math.min(reachedEnd, right - textWidth - mTextOffset) - mTextOffset : reachedEnd;
        if (mProgress > 0 && reachedRight > left) {
            mRect.set(left, centerY - mReachedHeight / 2f, reachedRight, centerY + mReachedHeight / 2f);
            canvas.drawRect(mRect, mReachedPaint);
        }
        // At progress 0, reachedRight is left minus the gap, so this clamps the text to the left
        // padding.
        float textStart = Math.max(left, reachedRight + mTextOffset);
        if (mTextVisible) {
            // Ascent is negative and descent positive, so subtracting their half-sum centres the
            // glyphs on centerY.
            float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(text, textStart, baseline, mTextPaint);
        }
        float unreachedLeft = textStart + textWidth + (mTextVisible ? mTextOffset : 0);
        if (unreachedLeft < right) {
            mRect.set(unreachedLeft, centerY - mUnreachedHeight / 2f, right, centerY + mUnreachedHeight / 2f);
            canvas.drawRect(mRect, mUnreachedPaint);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Values outside 0..max are ignored.
     */
    public void setProgress(int progress) {
        // Out-of-range values change nothing and trigger no redraw.
        if (progress <= mMax && progress >= 0) {
            mProgress = progress;
            invalidate();
        }
    }

    public void incrementProgressBy(int by) {
        if (by > 0) {
            // Non-positive steps are ignored, and the sum is capped at max before it reaches
            // setProgress.
            setProgress(Math.min(mMax, mProgress + by));
        }
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // A non-positive max is ignored, which keeps the division in onDraw away from zero;
        // lowering max pulls progress down with it.
        if (max > 0) {
            mMax = max;
            if (mProgress > max) {
                mProgress = max;
            }
            invalidate();
        }
    }

    public void setReachedBarColor(int color) {
        mReachedColor = color;
        mReachedPaint.setColor(color);
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        mUnreachedColor = color;
        mUnreachedPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextColor(int color) {
        mTextColor = color;
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextVisibility(boolean visible) {
        mTextVisible = visible;
        invalidate();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
