/*
 * Drives the pull-zoom from onTouchEvent using shared state. mStartY is the finger position the
 * pull is measured from, mZooming says a zoom gesture is in progress, mScale is the current scale
 * and mBackAnimator is a running spring-back. While scrollY is 0 and the finger is below mStartY,
 * move events are consumed and the header is rescaled. Up or cancel animates the scale back to 1,
 * and a new down stops that animation. With no zoom view set, every event goes straight to
 * ScrollView.
 */
package com.qx.wz.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a pull-to-zoom header: pulled down while at the top, the view given to
 * setPullZoomView grows from its top edge (half the drag distance, at most MAX_SCALE) and springs
 * back on release.
 */
public class TranslucentScrollView extends ScrollView {

    private static final float MAX_SCALE = 1.6f;
    private static final float DRAG_RATE = 0.5f;
    private static final long BACK_DURATION = 200;

    private View mZoomView;
    private float mStartY;
    private boolean mZooming;
    private float mScale = 1f;
    private ValueAnimator mBackAnimator;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The header to zoom; setting it again (e.g. on every onStart) just replaces it.
     */
    public void setPullZoomView(View zoomView) {
        // Resets the previous header to normal size so it isn't left scaled when another view
        // takes its place.
        if (mZoomView != null && mZoomView != zoomView) {
            setZoom(mZoomView, 1f);
        }
        this.mZoomView = zoomView;
        // Turns off the edge glow, so a pull at the top shows only the zoom.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A child often consumes ACTION_DOWN so onTouchEvent never sees it. This is then the
            // only place the start position is recorded.
            mStartY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelBack();
                mZooming = false;
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Before zooming starts, at the top the start follows the highest finger position,
                // so the pull counts from where the finger began moving down. While scrolled, the
                // start tracks the finger so scroll distance doesn't count.
                if (!mZooming) {
                    if (getScrollY() == 0) {
                        mStartY = Math.min(mStartY, ev.getY());
                    } else {
                        mStartY = ev.getY();
                    }
                }
                float dy = ev.getY() - mStartY;
                if (getScrollY() == 0 && dy > 0) {
                    mZooming = true;
                    int h = Math.max(mZoomView.getHeight(), 1);
                    // Example: h=300 and dy=200 give (300+100)/300 ≈ 1.33. dy=800 gives 2.33,
                    // which is capped at 1.6. Taking h as at least 1 avoids dividing by zero
                    // before layout.
                    mScale = Math.min(MAX_SCALE, (h + dy * DRAG_RATE) / h);
                    setZoom(mZoomView, mScale);
                    // Consuming the move keeps ScrollView from scrolling or flinging during the
                    // zoom.
                    return true;
                }
                // The finger went back above the start, or the view scrolled, so the header snaps
                // to normal size without animation.
                if (mZooming) {
                    mZooming = false;
                    setZoom(mZoomView, 1f);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZooming) {
                    mZooming = false;
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        cancelBack();
        // Captured so the animation keeps scaling the view it started on even if setPullZoomView
        // swaps mZoomView meanwhile.
        final View zoomView = mZoomView;
        mBackAnimator = ValueAnimator.ofFloat(mScale, 1f);
        mBackAnimator.setDuration(BACK_DURATION);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScale = (float) animation.getAnimatedValue();
                setZoom(zoomView, mScale);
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

    private static void setZoom(View view, float scale) {
        // With the pivot at the top centre, the header grows downward and evenly to both sides
        // while its top edge stays fixed.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
