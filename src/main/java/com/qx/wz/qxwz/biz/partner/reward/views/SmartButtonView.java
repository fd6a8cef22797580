/*
 * Shows a two-image verification badge: the outer image pulses between full and 80% size, and the
 * inner image switches between a pending icon and a success icon. setAnimationEnable is the public
 * switch. Enabling it sets the pending icon and starts the pulse, and disabling it sets the
 * success icon and stops the pulse. Window attach, detach and visibility changes call setPlaying,
 * which pauses or resumes the pulse only while animation is enabled and uses isPlaying to skip
 * repeated starts or stops.
 */
package com.qx.wz.qxwz.biz.partner.reward.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.wuhenzhizao.sku.utils.ScreenUtils;

/**
 * 智能验证
 */
public class SmartButtonView extends LinearLayout {
    private final String TAG="SmartButtonView";
    private Context mContext;
    private ScaleAnimation  scaleAnimation2;
    private ImageView iv_smart_bg1;
    private ImageView iv_smart_bg2;
    /**
     * False by default, so setPlaying does nothing until setAnimationEnable(true) is called.
     */
    private boolean isAnimationEnable;

    public SmartButtonView(Context context) {
        super(context);
        init(context);
    }

    public SmartButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        Static.INFLATER.inflate(R.layout.view_smart_button, this);
        iv_smart_bg1 = (ImageView) findViewById(R.id.iv_smart_bg1);
        iv_smart_bg2 = (ImageView) findViewById(R.id.iv_smart_bg2);
        // The outer image is 34dp square and the inner image 24dp, both centered, so the inner
        // icon sits inside the pulsing ring.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dp2PxInt(mContext,34),ScreenUtils.dp2PxInt(mContext,34));
        layoutParams.gravity = Gravity.CENTER;
        iv_smart_bg1.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ScreenUtils.dp2PxInt(mContext,24),ScreenUtils.dp2PxInt(mContext,24));
        layoutParams2.gravity = Gravity.CENTER;
        iv_smart_bg2.setLayoutParams(layoutParams2);

        // Scales both axes from 1.0 to 0.8 around the pivot (17dp, 17dp), which is the center of
        // the 34dp outer image.
        scaleAnimation2 = new ScaleAnimation(
                1.0f,0.8f,1.0f,0.8f,
                ScreenUtils.dp2PxInt(mContext,34)/2f,ScreenUtils.dp2PxInt(mContext,34)/2f
        );
        scaleAnimation2.setDuration(500);//设置动画持续时间
        scaleAnimation2.setFillAfter(true);
        scaleAnimation2.setFillBefore(true);

        // The later INFINITE call replaces this count of 1. Together with REVERSE, the image
        // shrinks and grows without end, 500ms each way.
        scaleAnimation2.setRepeatCount(1);//动画的重复次数
        scaleAnimation2.setRepeatMode(Animation.REVERSE);//设置反方向执行
        scaleAnimation2.setRepeatCount(Animation.INFINITE);
        // The pulse starts here in init whether or not animation has been enabled yet.
        iv_smart_bg1.startAnimation(scaleAnimation2);
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is restarted at its end only while animation is enabled.
                if (isAnimationEnable) {
                    if (ObjectUtil.nonNull(scaleAnimation2) && ObjectUtil.nonNull(iv_smart_bg1)){
                        scaleAnimation2.start();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Re-attaches the animation to the outer image and restarts it from the beginning.
     */
    private void startAnimation(){
        if (ObjectUtil.nonNull(iv_smart_bg1)){
            iv_smart_bg1.startAnimation(scaleAnimation2);
        }
        if (ObjectUtil.nonNull(scaleAnimation2)){
            scaleAnimation2.start();
        }

    }

    /**
     * Cancels the animation and then clears it from the view, so the image returns to its unscaled
     * state.
     */
    private void stopAnimation(){
        if (ObjectUtil.nonNull(scaleAnimation2)){
            scaleAnimation2.cancel();
        }
        if (ObjectUtil.nonNull(iv_smart_bg1)){
            iv_smart_bg1.clearAnimation();
        }

    }



    /**
     * The flag is stored before starting or stopping, so onAnimationEnd and setPlaying see the new
     * value. isPlaying is not changed here.
     */
    public void setAnimationEnable(boolean enable){
        isAnimationEnable = enable;
        if (enable){
            iv_smart_bg2.setBackgroundResource(R.mipmap.qx_smart_captcha_icon);
            startAnimation();
        }else {
            iv_smart_bg2.setBackgroundResource(R.mipmap.qx_smart_captcha_success_icon);
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {//这里播放
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }
    /**
     * Starts true, so the first setPlaying(true) does not restart the pulse; only after a
     * setPlaying(false) has stopped it will setPlaying(true) start it again.
     */
    boolean isPlaying=true;
    /**
     * Synchronized so the check of isPlaying and its update happen together.
     */
    public  synchronized void setPlaying(boolean playing) {
        if (playing && isAnimationEnable) {
            if (!isPlaying) {
                startAnimation();
                isPlaying = true;
            }
        } else if (!playing && isAnimationEnable) {
            if (isPlaying) {
                stopAnimation();
                isPlaying = false;
            }
        }
    }

}
