// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * An item with swipe menus: the content on top, the left menu beyond its left edge and the right
 * menu beyond its right edge. A horizontal drag scrolls a menu in; let go past half its width it
 * opens, else it closes. A tap on the content of an open item closes the menu.
 */
class SwipeMenuLayout extends FrameLayout {

    interface OnMenuButtonClick {
        void onClick(SwipeMenuLayout layout, int index);
    }

    private final int mTouchSlop;
    private View mContentView;
    private LinearLayout mLeftMenuView;
    private LinearLayout mRightMenuView;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    SwipeMenuLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setUp(View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu, OnMenuButtonClick click) {
        mContentView = contentView;
        mLeftMenuView = menuView(leftMenu, click);
        mRightMenuView = menuView(rightMenu, click);
        addView(mLeftMenuView);
        addView(mRightMenuView);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
    }

    View getContentView() {
        return mContentView;
    }

    private LinearLayout menuView(SwipeMenu menu, final OnMenuButtonClick click) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setGravity(Gravity.CENTER);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setBackground(item.getBackground());
            if (item.getImage() != null) {
                ImageView image = new ImageView(getContext());
                image.setImageDrawable(item.getImage());
                button.addView(image);
            }
            if (item.getText() != null) {
                TextView text = new TextView(getContext());
                text.setText(item.getText());
                text.setTextColor(item.getTextColor());
                // Every menu button's text is fixed at 16 sp here, while the library's
                // SwipeMenuItem carries a text size of its own for this.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                text.setGravity(Gravity.CENTER);
                button.addView(text);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onClick(SwipeMenuLayout.this, index);
                    }
                }
            });
            // Each button takes the item's width and fills the menu's full height. The item's
            // height setting is never read here, unlike the library's menu view, which sizes each
            // button by the item's width and height.
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? mContentView.getMeasuredWidth() : View.MeasureSpec.getSize(widthMeasureSpec);
        int height = mContentView.getMeasuredHeight();
        int menuHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        int menuWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLeftMenuView.measure(menuWidth, menuHeight);
        mRightMenuView.measure(menuWidth, menuHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        mContentView.layout(0, 0, width, height);
        mLeftMenuView.layout(-mLeftMenuView.getMeasuredWidth(), 0, 0, height);
        mRightMenuView.layout(width, 0, width + mRightMenuView.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                // a tap on the content of an open item only closes the menu
                return isMenuOpen() && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int x = mDownScrollX - (int) dx;
                    scrollTo(Math.max(-mLeftMenuView.getWidth(), Math.min(mRightMenuView.getWidth(), x)), 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, only the scroll position decides: a menu opens past half its width
                // and closes otherwise. The library's layout also tracks the fling velocity, so a
                // quick short swipe there can open or close a menu that this stub snaps back.
                if (!mDragging) {
                    smoothCloseMenu();
                } else if (getScrollX() > mRightMenuView.getWidth() / 2) {
                    smoothScrollTo(mRightMenuView.getWidth());
                } else if (getScrollX() < -mLeftMenuView.getWidth() / 2) {
                    smoothScrollTo(-mLeftMenuView.getWidth());
                } else {
                    smoothCloseMenu();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean isOnContent(float x) {
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX < getWidth();
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    void closeMenuNow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getScrollX() == x) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }
}
