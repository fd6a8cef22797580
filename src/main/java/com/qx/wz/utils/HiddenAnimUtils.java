/*
 * Expands or collapses one view by animating its layout height between 0 and a fixed pixel height,
 * while turning an optional arrow view between 0 and 180 degrees over the same DURATION. The
 * view's visibility is the only open or closed state: toggle reads it to pick the direction, and
 * the end listener in animateHeight sets GONE once a close finishes.
 */
package com.qx.wz.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a view open or closed by animating its height, and turns an arrow view with it.
 */
public class HiddenAnimUtils {

    private static final long DURATION = 300;

    private final View mHideView;
    private final View mArrowView;
    /**
     * Open height in pixels, fixed at construction; e.g. 100 dp at density 3.0 gives 300.
     */
    private final int mHeight;

    /**
     * @param height open height of {@code hideView} in dp
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrowView, int height) {
        return new HiddenAnimUtils(context, hideView, arrowView, height);
    }

    private HiddenAnimUtils(Context context, View hideView, View arrowView, int height) {
        mHideView = hideView;
        mArrowView = arrowView;
        mHeight = ScreenUtil.dp2PxInt(context, height);
    }

    /**
     * Opens a closed view and closes an open one.
     */
    public void toggle() {
        if (mHideView.getVisibility() == View.VISIBLE) {
            rotateArrow(180f, 0f);
            animateHeight(mHeight, 0, true);
        } else {
            // Made visible before the height grows from 0, otherwise the opening frames would not
            // be shown.
            mHideView.setVisibility(View.VISIBLE);
            rotateArrow(0f, 180f);
            animateHeight(0, mHeight, false);
        }
    }

    private void rotateArrow(float from, float to) {
        if (mArrowView != null) {
            // Set to the start angle first so the turn always runs from a known value, whatever
            // angle the arrow was left at.
            mArrowView.setRotation(from);
            mArrowView.animate().rotation(to).setDuration(DURATION).start();
        }
    }

    private void animateHeight(int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = mHideView.getLayoutParams();
                // Frames are skipped while the view has no layout params, as when it has not been
                // added to a parent.
                if (params != null) {
                    params.height = (Integer) animation.getAnimatedValue();
                    mHideView.setLayoutParams(params);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    mHideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
