/*
 * Popup that shows FullScreenAdsLayout full screen, focusable and dismissable by an outside touch,
 * and plays a 500 ms scale-in of the ad container after every show call. Callers' click listeners
 * are wrapped in OnPopupListener, which runs the caller's listener and then dismisses the popup.
 * Dismissing clears the ad image through the layout's free.
 */
package com.qx.wz.qxwz.biz.dashboardv2.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import com.qx.wz.aspectj.click.ClickInvl;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description:  首页广告 pop window
 */
public class FullScreenAdsPopupwindow extends PopupWindow {

    public FullScreenAdsLayout mView;


    public FullScreenAdsPopupwindow(Context context) {
        super();

        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = new FullScreenAdsLayout(context);

        setContentView(mView);
        // MATCH_PARENT on both axes makes the ad cover the whole parent window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is needed for outside touches and back to dismiss the window;
        // its transparent colour keeps it unseen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗体动画效果
        setAnimationStyle(0);
        // Whatever closes the popup, whether a wrapped click, an outside touch or back, the ad
        // image is freed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mView.free();
            }
        });
    }


    /**
     * 设置图片点击
     */
    public FullScreenAdsPopupwindow setImageAdsClickListener(final View.OnClickListener listener) {
        // Wrapped so the popup closes after the caller's handler, and a null listener still closes
        // it.
        mView.setImageAdsClickListener(new OnPopupListener(listener));
        return this;
    }

    public FullScreenAdsPopupwindow setCloseClickListener(View.OnClickListener listener) {
        mView.setCloseClickListener(new OnPopupListener(listener));
        return this;
    }


    /**
     * Each show variant calls the superclass first, so the window is attached before the animation
     * starts.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showAnimation();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        showAnimation();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        showAnimation();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        showAnimation();
    }

    /**
     * Scales adsLayout from 0 to 1 on both axes together over 500 ms, fast at first and slowing
     * toward the end.
     */
    private void showAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);

        ObjectAnimator scaleXObj = ObjectAnimator.ofFloat(mView.adsLayout, "scaleX", 0, 1);
        ObjectAnimator scaleYObj = ObjectAnimator.ofFloat(mView.adsLayout, "scaleY", 0, 1);

        animatorSet.play(scaleXObj).with(scaleYObj);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.start();
    }


    /**
     * Inner class so onClick can call this popup's dismiss. The caller's listener runs before
     * dismiss, so it still sees the popup open.
     */
    public class OnPopupListener implements View.OnClickListener {

        public View.OnClickListener mListener;

        public OnPopupListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @ClickInvl
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (ObjectUtil.nonNull(mListener)) {
                mListener.onClick(view);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

}
