/*
 * An AppBarLayout behavior that records when a nested fling starts. While that flag is set, it
 * skips the parent's stop-nested-scroll handling, so the scrolling child's fling is not cut short.
 * The flag is set in onNestedFling and cleared by the next non-touch pre-scroll.
 */
package com.qx.wz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Description: 解决 CollapsingToolbarLayout 滑动到顶部停留问题
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Becomes true in onNestedFling and becomes false at the next TYPE_NON_TOUCH pre-scroll.
     */
    private boolean isFlinging = false;

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * The constructor that CoordinatorLayout calls when this behavior is named in a layout XML
     * file.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * fling滑动过程中不执行super.onStopNestedScroll，避免子View的Fling滑动被打断
     */
    @Override
    public void onStopNestedScroll( CoordinatorLayout coordinatorLayout,  AppBarLayout child,  View target, int type) {
        if (!isFlinging)
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public void onNestedPreScroll( CoordinatorLayout coordinatorLayout,  AppBarLayout child,  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Non-touch pre-scrolls are the fling's own scroll steps. The first one clears the flag,
        // and after that, stop events reach super again.
        if (type == ViewCompat.TYPE_NON_TOUCH)
            isFlinging = false;
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                                 float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
