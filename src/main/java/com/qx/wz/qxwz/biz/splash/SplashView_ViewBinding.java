/*
 * Binds the splash layout's views into SplashView's fields and wires the advert image and
 * countdown text clicks to adsClick and skip. The constructor fails on any required id missing
 * from the source view. unbind clears those fields and both click listeners, and may run only
 * once.
 */
package com.qx.wz.qxwz.biz.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.qx.wz.qxwz.R;

public class SplashView_ViewBinding implements Unbinder {
  private SplashView target;

  /**
   * Advert image view kept so unbind can detach its click listener.
   */
  private View view2131362088;

  /**
   * Countdown text view kept so unbind can detach its click listener.
   */
  private View view2131362774;

  @UiThread
  public SplashView_ViewBinding(final SplashView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'mAdsView' and method 'adsClick'");
    target.mAdsView = Utils.castView(view, R.id.iv_ads, "field 'mAdsView'", ImageView.class);
    view2131362088 = view;
    // Debouncing listener suppresses rapid repeated taps before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mCountDown' and method 'skip'");
    target.mCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mCountDown'", TextView.class);
    view2131362774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mRlNativeSplash = Utils.findRequiredViewAsType(source, R.id.rl_native_splash, "field 'mRlNativeSplash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.mCountDown = null;
    target.mLottieAnimationView = null;
    target.mRlNativeSplash = null;

    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131362774.setOnClickListener(null);
    view2131362774 = null;
  }
}
