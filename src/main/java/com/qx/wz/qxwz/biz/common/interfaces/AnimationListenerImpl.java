package com.qx.wz.qxwz.biz.common.interfaces;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with empty defaults: subclasses override only what they need.
 */
public abstract class AnimationListenerImpl implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
