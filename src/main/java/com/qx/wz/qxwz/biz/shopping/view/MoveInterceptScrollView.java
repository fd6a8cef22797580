/*
 * Scroll view that takes over a touch gesture from its children once the finger has moved
 * vertically farther than the paging touch slop from where it went down; until then children
 * receive the events.
 */
package com.qx.wz.qxwz.biz.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;

import com.qx.wz.view.MyScrollView;

public class MoveInterceptScrollView extends MyScrollView {
    /**
     * Paging touch slop in pixels: vertical travel beyond it counts as a drag.
     */
    private int mSlop;
    //第一次 touch 的y坐标
    private int mY = 0;

    public MoveInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //这个值意味着能够进行拖动
        mSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    }

    public MoveInterceptScrollView(Context context) {
        this(context,null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass is still called so it tracks the gesture, but its answer is ignored; only
        // the distance rule below decides.
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, down at 100 with a slop of 24: moving to 130 gives 30 and
                // intercepts, while moving to 110 does not.
                float y = ev.getY();
                //将要开始滑动并且能垂直滑动
                if (Math.abs(y - mY) > mSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mY = 0;
                break;
        }
        return false;
    }
}
