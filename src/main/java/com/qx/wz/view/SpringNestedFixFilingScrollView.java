/*
 * Over-pull moves the first child with translationY; the scroll offset itself does not change.
 * State is shared across events: mLastY is the last finger position and is written by both
 * intercept and touch handling, mPulling marks an over-pull in progress, and mBackAnimator is the
 * running spring-back. A touch must begin with ACTION_DOWN so that mLastY starts from the new
 * finger position.
 */
package com.qx.wz.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView with a springy over-pull: dragged past its top or bottom edge, the content
 * follows at half the finger's speed and springs back on release (setEnablePull(false) turns
 * this off). A new touch also ends the fling left over from a nested scroll, so the view does
 * not keep moving under the finger.
 */
public class SpringNestedFixFilingScrollView extends NestedScrollView {

    /**
     * A finger move of 100px moves the content 50px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Spring-back duration in milliseconds.
     */
    private static final long BACK_DURATION = 250;

    private boolean mEnablePull = true;
    private float mLastY;
    private boolean mPulling;
    private ValueAnimator mBackAnimator;

    public SpringNestedFixFilingScrollView(Context context) {
        super(context);
    }

    public SpringNestedFixFilingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringNestedFixFilingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnablePull(boolean enablePull) {
        this.mEnablePull = enablePull;
        // Turning pull off puts the content straight back at rest.
        if (!enablePull) {
            View child = getContentView();
            if (child != null) {
                child.setTranslationY(0);
            }
        }
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded here as well, because a child that handles the down means onTouchEvent never
        // sees it. Later moves are then still measured from this position.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The fling fix: stop the non-touch nested scroll still running from the last fling.
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            mLastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getContentView();
        // With pull off, or with no child, touches go to NestedScrollView unchanged.
        if (!mEnablePull || child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops the spring-back, so the content stays where the finger caught
                // it and the pull continues from there.
                cancelBack();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                float translation = child.getTranslationY();
                // canScrollVertically(-1) is false when the view cannot scroll up, which means it
                // is at the top.
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Once a pull has started it continues even if the edge checks change, until the
                // translation returns to 0.
                if (mPulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = translation + dy * DRAG_RATE;
                    // Pulling back past the resting place hands the gesture to normal scrolling.
                    if ((translation > 0 && next < 0) || (translation < 0 && next > 0) || next == 0) {
                        next = 0;
                    }
                    child.setTranslationY(next);
                    mPulling = next != 0;
                    if (mPulling) {
                        // Consuming the move keeps NestedScrollView from scrolling while the
                        // content is pulled.
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    springBack(child);
                    // The base class gets a CANCEL instead of the UP, so it ends its drag without
                    // starting a fling from the pulling motion.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    // The copy from obtain is returned to the event pool once it has been used.
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack(final View child) {
        cancelBack();
        // Animates from the current translation back to 0 and slows down as it nears rest.
        mBackAnimator = ValueAnimator.ofFloat(child.getTranslationY(), 0f);
        mBackAnimator.setDuration(BACK_DURATION);
        mBackAnimator.setInterpolator(new DecelerateInterpolator());
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                child.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        mBackAnimator.start();
    }

    private void cancelBack() {
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
            mBackAnimator = null;
        }
    }
}
