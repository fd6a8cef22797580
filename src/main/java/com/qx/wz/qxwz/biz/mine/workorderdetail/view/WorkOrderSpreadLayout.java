/*
 * A header with a title and an arrow that expands or collapses a separate container view by
 * animation. The caller hands over the container with setContanerView. setSpread, toggle and
 * setStatus then swap the arrow image and start the expand or collapse animation on that
 * container. The listeners set in initViews make the container visible when expansion starts and
 * GONE when collapse ends, so its visibility follows the animations rather than being set
 * directly. The container reference is dropped when this view leaves the window.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.interfaces.AnimationListenerImpl;
import com.qx.wz.utils.ObjectUtil;

public class WorkOrderSpreadLayout extends FrameLayout {
    private TextView mTitle;
    private ImageView mArrow;
    private View mContainer;
    /**
     * The current expanded state. It is updated even when no container is set, so the arrow and
     * isSpread stay in step either way.
     */
    private boolean isSpread = false;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    public WorkOrderSpreadLayout(Context context) {
        super(context);
        initViews(context);
    }

    public WorkOrderSpreadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WorkOrderSpreadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.view_workorder_spread, this);
        mTitle = (TextView) findViewById(R.id.work_order_detail_spread_title);
        mArrow = (ImageView) findViewById(R.id.work_order_detail_spread_view);
        setBackgroundResource(R.drawable.selector_about_item);

        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        // Showing the container at the start, not the end, lets the expand animation itself be
        // seen. The container is read when the animation starts, so whichever container is set at
        // that moment is used.
        mExpandAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                View view = mContainer;
                if (ObjectUtil.nonNull(view)) {
                    view.setVisibility(VISIBLE);
                }
            }
        });

        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        // Hiding only at the end lets the collapse animation play before GONE removes the
        // container from layout.
        mCollapseAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                View view = mContainer;
                if (ObjectUtil.nonNull(view)) {
                    view.setVisibility(GONE);
                }
            }
        });
    }

    public void setContanerView(View container) {
        mContainer = container;
    }

    /**
     * Status 3 shows the section fixed open: no arrow, not clickable, and expanded. Any other
     * value gives a clickable section with an arrow, collapsed.
     */
    public void setStatus(int status){
        if(3 == status){
            mArrow.setVisibility(GONE);
            setClickable(false);
            setSpread(true);
        }else{
            mArrow.setVisibility(VISIBLE);
            setClickable(true);
            setSpread(false);
        }
    }

    public void toggle() {
        setSpread(!isSpread());
    }

    public void setSpread(boolean isSpread) {
        this.isSpread = isSpread;
        if (isSpread) {
            mArrow.setImageResource(R.mipmap.icon_arrow_up);
            View view = mContainer;
            if (ObjectUtil.nonNull(view)) {
                // Any animation still running on the container is cleared before the new one
                // starts, so the two do not overlap on it.
                clearAnimations();
                view.startAnimation(mExpandAnimation);
            }
        } else {
            mArrow.setImageResource(R.mipmap.icon_arrow_down);
            View view = mContainer;
            if (ObjectUtil.nonNull(view)) {
                clearAnimations();
                view.startAnimation(mCollapseAnimation);
            }
        }
    }

    private void clearAnimations() {
        View view = mContainer;
        if (ObjectUtil.nonNull(view)) {
            view.clearAnimation();
        }
    }

    public boolean isSpread() {
        return isSpread;
    }

    /**
     * The given string resource is inserted as the argument of a format string, so the title shown
     * is the shared template with that text placed in it.
     */
    public void setTitle(@StringRes int resId) {
        mTitle.setText(getContext().getString(R.string.workorder_detail_spread_title, getContext().getString(resId)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the container is dropped on detach, a later setSpread or animation callback finds
        // null and does nothing until setContanerView is called again.
        mContainer = null;
    }
}
