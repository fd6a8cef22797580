/*
 * Lets pull-to-refresh start only when a wrapped ProgressWebView's page is scrolled to its top,
 * and keeps mostly sideways drags out of the refresh gesture. canChildScrollUp checks the first
 * ProgressWebView child, and onInterceptTouchEvent tracks each gesture from ACTION_DOWN to
 * ACTION_UP or ACTION_CANCEL.
 */
package com.qx.wz.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a ProgressWebView: the pull starts only when the page itself is at its
 * top, and a mostly horizontal drag is left to the page.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ProgressWebView) {
                BridgeWebView webView = ((ProgressWebView) child).getBridgeView();
                // A missing web view counts as not scrolled, so the refresh may start.
                return webView != null && webView.getScrollY() > 0;
            }
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With a slop of 16 px, a move of dx 20 and dy 10 is flagged horizontal for the
                // rest of the gesture; dx 20 and dy 25 stays with the refresh logic.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
