/*
 * Makes the app bar stop moving as soon as the user touches it, or when a new nested scroll
 * starts. While the scrolling child is still flinging, it also ignores that child's nested scroll
 * events. The app bar's own fling is stopped by reading the fling runnable and OverScroller of the
 * parent behaviour through reflection. isFlinging is set when a non-touch pre-scroll arrives and
 * cleared in onStopNestedScroll. shouldBlockNestedScroll is recomputed from isFlinging on each
 * intercepted touch event, so blocking starts only once a touch arrives during such a fling.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qx.wz.logger.Logger;

import java.lang.reflect.Field;

public class WhlBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "CustomAppbarLayoutBehavior";
    /**
     * Matches the non-touch nested-scroll type, which is the type reported for the fling phase
     * after the finger lifts.
     */
    private static final int TYPE_FLING = 1;
    /**
     * While this is true, onNestedPreScroll and onNestedScroll skip the superclass entirely, so
     * the app bar neither consumes nor reacts to the child's scroll.
     */
    private boolean shouldBlockNestedScroll;
    private boolean isFlinging;

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        Logger.d("onInterceptTouchEvent:" + child.getTotalScrollRange());

        // Reset on every intercepted event, so blocking lasts only while isFlinging is still set.
        shouldBlockNestedScroll = false;

        if (isFlinging) {   //如果此时有惯性状态，则默认阻止挂载在appbarlayout上的nestedScroll执行
            shouldBlockNestedScroll = true;
        }

        // A finger going down halts any fling of the app bar, so the bar stops where it is under
        // the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Looks for mFlingRunnable two classes above the runtime class, then for flingRunnable three
     * classes above, to cover both layouts of the library's class chain. Because it starts from
     * getClass(), a subclass of this behaviour would shift those levels. If neither field exists,
     * NoSuchFieldException reaches the caller.
     */
    private Field getFlingRunnableField() throws NoSuchFieldException {
        try {   //反射不同版本的AppbarLayout，flingRunnable获取方式不同
            return  getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        }catch (NoSuchFieldException e) {
            return  getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
    }

    private Field getScrollerField() throws NoSuchFieldException {
        try {   //反射不同版本的AppbarLayout，OverScroller获取方式不同
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        }catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
    }

    /**
     * Removes the posted fling runnable from the app bar's queue, nulls the field so the behaviour
     * no longer sees a fling, and aborts any running scroller. A reflection failure is only
     * printed, and in that case the fling simply continues.
     */
    private void stopAppbarLayoutFling(AppBarLayout child) {
        try {
            Field fieldFlingRunnable = getFlingRunnableField();
            Field fieldOverScroller = getScrollerField();
            fieldFlingRunnable.setAccessible(true);
            fieldOverScroller.setAccessible(true);
            Runnable flingRunnable = (Runnable) fieldFlingRunnable.get(this);
            OverScroller overScroller = (OverScroller) fieldOverScroller.get(this);
            if (flingRunnable != null) {    //如果flingRunnable不为空，则证明此时处在fling状态
                Logger.d("存在flingRunnable");
                child.removeCallbacks(flingRunnable);
                fieldFlingRunnable.set(this, null);
            }

            if (overScroller != null && !overScroller.isFinished()) {   //如果Overscroller不为空且不是处于finish状态，则取消
                overScroller.abortAnimation();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Logger.d("onStartNestedScroll");
        // Stops the app bar's own fling before a new nested scroll is accepted, so the two motions
        // do not fight.
        stopAppbarLayoutFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        Logger.d("onNestedPreScroll:" + child.getTotalScrollRange() + " ,dx:" + dx + " ,dy:" + dy + " ,type:" + type);

        // The flag stays set until onStopNestedScroll, even if later events are touch events.
        if (type == TYPE_FLING) {   //当type==TYPE_FLING时，表示此时 AppbarLayout 处在惯性滑动状态
            isFlinging = true;
        }

        // When blocked, consumed is left untouched, so the scrolling child keeps the whole dy.
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Logger.d("onNestedScroll: target:" + target.getClass() + " ," + child.getTotalScrollRange() + " ,dxConsumed:" + dxConsumed + " ,dyConsumed:" + dyConsumed + " ,type:" + type);
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        Logger.d("onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Both flags are cleared after the superclass finishes, so the next gesture starts
        // unblocked.
        isFlinging = false;
        shouldBlockNestedScroll = false;
    }

}
