// A small stand-in for FloatWindow 1.0 (com.yhao.floatwindow), which no registry here serves.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view floating over the app's screens. It is drawn in the content of each resumed activity
 * that the filter lets through (the desktop overlay needs a system permission, so setDesktopShow
 * is kept but nothing shows outside the app). It can be dragged; with move type 3 (slide) it
 * slides back to the nearer side edge when let go.
 */
public class FloatWindow {

    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> sWindows = new HashMap<>();

    /** Move types (setMoveType): 0 and 1 fixed, 2 dragged freely, 3 and 4 slide to the nearer side edge when let go. */
    private static final int MOVE_ACTIVE = 2;
    private static final int MOVE_SLIDE = 3;

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return sWindows.get(tag);
    }

    /** Builder of a floating window. */
    public static class B {
        final Context context;
        View view;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int moveType = MOVE_SLIDE;
        int slideLeftMargin;
        int slideRightMargin;
        long duration = 300;
        TimeInterpolator interpolator;
        boolean show = true;
        Class<?>[] activities;
        boolean desktopShow;
        ViewStateListener viewStateListener;
        /**
         * The builder has no setter for tag, so every window gets the default tag and a second
         * build() throws; the library's builder has setTag, so it can hold more than one window.
         */
        String tag = DEFAULT_TAG;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        /** y as a ratio of the screen's width (screenType 0) or height (1). */
        public B setY(int screenType, float ratio) {
            android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.y = (int) ((screenType == 0 ? dm.widthPixels : dm.heightPixels) * ratio);
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** Shows the window only in (show true) or in all but (false) the given activities. */
        public B setFilter(boolean show, Class<?>... activities) {
            this.show = show;
            this.activities = activities;
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public void build() {
            if (sWindows.containsKey(tag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            sWindows.put(tag, new ActivityFloatWindow(this));
        }
    }

    /** Puts the view in the content of each resumed activity that the filter lets through. */
    static class ActivityFloatWindow extends IFloatWindow implements Application.ActivityLifecycleCallbacks {
        private final B b;
        private final FrameLayout.LayoutParams params;
        private boolean hidden;

        ActivityFloatWindow(B b) {
            this.b = b;
            params = new FrameLayout.LayoutParams(b.width, b.height);
            params.leftMargin = b.x;
            params.topMargin = b.y;
            if (b.context instanceof Application) {
                ((Application) b.context).registerActivityLifecycleCallbacks(this);
            }
            if (b.moveType >= MOVE_ACTIVE) {
                b.view.setOnTouchListener(new DragListener());
            }
        }

        private boolean accepts(Activity activity) {
            if (b.activities == null || b.activities.length == 0) {
                return true;
            }
            List<Class<?>> list = Arrays.asList(b.activities);
            return list.contains(activity.getClass()) == b.show;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (hidden || !accepts(activity)) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            detach();
            content.addView(b.view, params);
            if (b.viewStateListener != null) {
                b.viewStateListener.onShow();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (b.view.getContext() == activity || (b.view.getParent() != null
                    && ((View) b.view.getParent()).getContext() == activity)) {
                detach();
            }
        }

        private void detach() {
            if (b.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) b.view.getParent()).removeView(b.view);
            }
        }

        @Override
        public void show() {
            // Only clears the flag, so the view comes back at the next accepted activity's resume
            // and onShow is not called here. The library's show() puts the window on screen at
            // once.
            hidden = false;
        }

        @Override
        public void hide() {
            hidden = true;
            detach();
            if (b.viewStateListener != null) {
                b.viewStateListener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return b.view.getParent() != null;
        }

        @Override
        public int getX() {
            return params.leftMargin;
        }

        @Override
        public int getY() {
            return params.topMargin;
        }

        @Override
        public void updateX(int x) {
            params.leftMargin = x;
            b.view.setLayoutParams(params);
        }

        @Override
        public void updateY(int y) {
            params.topMargin = y;
            b.view.setLayoutParams(params);
        }

        @Override
        public View getView() {
            return b.view;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /** Drags the view; a touch that hardly moves stays a click. */
        private class DragListener implements View.OnTouchListener {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = getX();
                        startY = getY();
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (!dragging && Math.hypot(dx, dy) < slop) {
                            return false;
                        }
                        dragging = true;
                        params.leftMargin = startX + (int) dx;
                        params.topMargin = startY + (int) dy;
                        v.setLayoutParams(params);
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onPositionUpdate(getX(), getY());
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Move type 4 slides to the nearer edge here as well. In the library, that
                        // type moves the window back to where it started instead.
                        if (dragging && b.moveType >= MOVE_SLIDE) {
                            slideToEdge(v);
                        }
                        return dragging;
                    default:
                        return dragging;
                }
            }

            private void slideToEdge(final View v) {
                View parent = (View) v.getParent();
                if (parent == null) {
                    return;
                }
                int start = getX();
                int end = start + v.getWidth() / 2 < parent.getWidth() / 2
                        ? b.slideLeftMargin : parent.getWidth() - v.getWidth() - b.slideRightMargin;
                android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(start, end);
                animator.setDuration(b.duration);
                if (b.interpolator != null) {
                    animator.setInterpolator(b.interpolator);
                }
                animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                        updateX((Integer) animation.getAnimatedValue());
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onPositionUpdate(getX(), getY());
                        }
                    }
                });
                animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onMoveAnimStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onMoveAnimEnd();
                        }
                    }
                });
                animator.start();
            }
        }
    }
}
