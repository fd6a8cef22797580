/*
 * Runs the splash screen: it plays a bundled Lottie animation, backed by a 4-second fallback
 * timer, and reports the animation's end to the presenter, which may then supply an advert to show
 * with a per-second skip countdown before the hand-off to CommonReactActivity. Two handlers share
 * the timing: mAnimationEndHandler only carries the fallback that reports animation end, and
 * mHandler, a LeakHandler, carries COUNT_DOWN ticks and delayed GO_HOME messages. The scheduling
 * paths clear mHandler first, so a new countdown or go-home chain replaces any pending one. goHome
 * can defer itself by rescheduling GO_HOME: once while the hot patch is unloaded, while the app is
 * in the background, and once in the first-run vivo/iqoo case.
 */
package com.qx.wz.qxwz.biz.splash;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.biz.listener.OnDialog2ButtonClickListener;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.biz.update.DialogFactory;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.HotPatch;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ActivityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;

import java.lang.ref.WeakReference;

/**
 * Description :启动页
 * <p>
 * 加载本地动画，动画结束后展示广告并倒计时，(即有两个定时器)。
 */

public class SplashView extends SplashContract.View {

    /**
     * Message `what` code for a countdown tick; arg1 carries the seconds still to show.
     */
    private static final int COUNT_DOWN = 0;

    /**
     * Message `what` code that makes LeakHandler call goHome.
     */
    private static final int GO_HOME = 1;

    @BindView(R.id.iv_ads)
    ImageView mAdsView;

    @BindView(R.id.tv_count_down)
    TextView mCountDown;

    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.rl_native_splash)
    RelativeLayout mRlNativeSplash;

    /**
     * Advert last passed to downloadADSandShow; startWeb reads its title and image URL for click
     * tracking and skips tracking while it is null.
     */
    private BootAdvertiseRpc.ContentBean.LaunchBean mLaunchBean;

    /**
     * Carries only the 4-second fallback posted in initialViews; the real animation end or
     * onDestroy cancels it.
     */
    private Handler mAnimationEndHandler = new Handler();

    /**
     * LeakHandler bound to this view; removeCallbacksAndMessages clears only this handler, never
     * mAnimationEndHandler.
     */
    private Handler mHandler = new LeakHandler(this);

    private SplashContract.Presenter mPresenter;
    /**
     * Lets goHome wait for the hot patch only on its first call, so a patch that never finishes
     * loading cannot block navigation forever.
     */
    private boolean isFirst = true;
    private boolean isJumpOut = false; // 用于存储跳转界面状态，默认为false
    /**
     * Read before the flag is written, so it is true only in the first SplashView ever built on
     * this install (preference default true, then set to false).
     */
    private boolean isFirstStartApp = false;

    public SplashView(Activity context, View rootView, SplashContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(rootView);
        isFirstStartApp = SharedUtil.getPreferBool("firstStartApp", true);
        if (isFirstStartApp){
            SharedUtil.setPreferBool("firstStartApp", false);
        }
    }

    @OnClick(R.id.tv_count_down)
    public void skip() {
        // Cancels any pending countdown or GO_HOME first, so a later tick cannot run goHome again
        // after the manual skip.
        removeCallbacksAndMessages();
        goHome();
    }

    @OnClick(R.id.iv_ads)
    public void adsClick() {
        // Navigation starts before the web page opens; the page is launched even if goHome only
        // deferred itself.
        removeCallbacksAndMessages();
        goHome();
        startWeb();
    }

    private void startWeb() {
        // The jump URL is stored under the view's own id as the tag key by downloadADSandShow;
        // with no advert shown the tag is null and nothing opens.
        Object tag = mAdsView.getTag(mAdsView.getId());
        if (ObjectUtil.nonNull(tag)) {
            String url = (String) tag;
            WebViewActivity.startRouterActivity(mContext, url);
            if (mLaunchBean == null) return;
            SensorTrackUtil.trackBannerClick(mLaunchBean.getTitle(), "app-启动页", mLaunchBean.getImageUrl());
        }
    }

    @Override
    public void removeCallbacksAndMessages() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initialViews() {
        // Fallback: if no animation-end callback arrives within 4 s (for example when the
        // composition fails to load and only a log line is written), the presenter is still told
        // the animation ended.
        mAnimationEndHandler.postDelayed(new LeakRunnable(this), 4 * 1000);

        try {
            mRlNativeSplash.setVisibility(View.GONE);
            mLottieAnimationView.setVisibility(View.VISIBLE);
            LottieResult<LottieComposition> result =
                    LottieCompositionFactory.fromRawResSync(mContext, R.raw.app_load_anima);
            LottieComposition mLottieComposition = result.getValue();
            if (mLottieComposition != null) {
                mLottieAnimationView.setComposition(mLottieComposition);
                // Plays once, so onAnimationEnd fires exactly when the single run finishes.
                mLottieAnimationView.setRepeatCount(0);
                mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (ObjectUtil.nonNull(mPresenter)) {
                            Logger.d("SplashView onAnimationEnd");
                            // Cancels the 4-second fallback so the presenter is not notified
                            // twice.
                            mAnimationEndHandler.removeCallbacksAndMessages(null);
                            mPresenter.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                mLottieAnimationView.playAnimation();
            } else {
                Logger.d("exception : " + result.getException());
            }
        } catch (Exception e) {
            // Any failure while setting up the animation swaps in the native splash layout and
            // reports the end at once instead of waiting for the fallback.
            mLottieAnimationView.setVisibility(View.GONE);
            mRlNativeSplash.setVisibility(View.VISIBLE);
            if (ObjectUtil.nonNull(mPresenter)) {
                mAnimationEndHandler.removeCallbacksAndMessages(null);
                mPresenter.onAnimationEnd();
            }

        }

    }

    @Override
    public void jumpOut(boolean isJumpOut) {
        this.isJumpOut = isJumpOut;
    }


    @Override
    public void sendDealayHomeMsg(long time) {
        // Delivered to LeakHandler, which runs goHome after `time` milliseconds.
        Message message = mHandler.obtainMessage(GO_HOME);
        mHandler.sendMessageDelayed(message, time);
    }

    @Override
    public void exitApp() {
        ((Activity) mContext).finish();
        // Finishes the splash activity before killing the process.
        ProcessUtil.killProcess();
    }


    @Override
    public void goHome() {
        boolean isLoaded = HotPatch.Companion.isLoadFinish();
        // First call with the hot patch still loading: clear pending messages and retry after 5 s;
        // later calls go on regardless of the patch state.
        if (!isLoaded && isFirst) {
            isFirst = false;
            removeCallbacksAndMessages();
            sendDealayHomeMsg(5000);//适当延时5秒，等待修复之后再启动APP
            return;
        }
        // Navigation happens only when hosted by SplashActivity; any other context makes this a
        // no-op.
        if (mContext instanceof SplashActivity) {
            removeCallbacksAndMessages();// 移除所有事件
            // Starting an activity is skipped while in the background; GO_HOME is re-sent every 1
            // s until the app is in the foreground again.
            if (AppUtil.isAppOnForeground(mContext)) {
                if (isCanJumpIntoReact()) {
                    startCommonReactActivity();
                } else {
                    // The first-run vivo/iqoo case waits 6 s; isCanJumpIntoReact has already
                    // cleared isJumpOut, so the retry goes through.
                    sendDealayHomeMsg(6000);
                }

            } else {
                //应用不在前台，稍后重试
                sendDealayHomeMsg(1000);
            }
        }
    }

    private void startCommonReactActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, CommonReactActivity.class);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    private boolean isCanJumpIntoReact() {
        //判断手机品牌 是否是vivo/iqoo手机
        String brand = Build.BRAND;
        // Blocks only when all three hold: first start, jumpOut(true) was set, and Build.BRAND
        // contains "vivo" or "iqoo" (case-sensitive match). Clearing isJumpOut makes the block
        // one-shot.
        if (isFirstStartApp && isJumpOut && (brand.contains("vivo") || brand.contains("iqoo"))){
            isJumpOut = false;
            return false;
        }
        return true;
    }

    @Override
    public void showNetWorkErrorDialog() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            // Both buttons end the app; the dialog is shown only while the activity is alive.
            DialogFactory.ShowSingleBtContentCenterDialog(mContext, null, mContext.getString(R.string
                    .app_check), false, new DialogListener() {

                @Override
                public void OnCancleClickListener() {
                    exitApp();
                }

                @Override
                public void OnOkClickListener() {
                    exitApp();
                }
            });
        }

    }

    @Override
    public void showForceUpdateDialog() {
        if (ActivityUtil.isActivityAlive(mContext)) {
            DialogFactory.ShowAppUpdateFailedDilog(mContext, null, mContext.getString(R.string
                    .dialog_content_update_fail), false, new OnDialog2ButtonClickListener() {

                @Override
                public void OnCancleClickListener() {
                    exitApp();
                }

                @Override
                public void OnOkClickListener() {
                    // Retrying asks the presenter to check for the update again instead of closing
                    // the dialog flow.
                    mPresenter.checkUpdate();
                }
            });
        }

    }

    @Override
    public void downloadADSandShow(final BootAdvertiseRpc.ContentBean.LaunchBean advertiseRpc) {
        Logger.d("downloadADSandShow");
        mLaunchBean = advertiseRpc;
        // The tag stores the jump URL for startWeb.
        mAdsView.setTag(mAdsView.getId(), advertiseRpc.getJumpUrl());
        removeCallbacksAndMessages();
        // Clears any earlier timers and sets a 5 s fallback so the app still leaves the splash if
        // the image never loads.
        sendDealayHomeMsg(5000);// 即便是无广告页的情况， 也需要保证跳转 Activity
        Glide.with(mContext).load(advertiseRpc.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Logger.d("onError : " + e.toString());
                // Returning false lets Glide go on with its normal failure handling; the 5 s
                // GO_HOME still stands.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Logger.d("onSuccess");
                //广告界面可见 重新添加定时器
                removeCallbacksAndMessages();
                Context context = getContext();
                if (ObjectUtil.nonNull(context) && !((Activity) context).isFinishing()) {
                    // countDownTime must be a decimal integer string; parseInt throws on anything
                    // else. Example: "3" shows 3, 2 and 1 one second apart, then goHome runs on
                    // the 0 tick.
                    startCountDown(Integer.parseInt(advertiseRpc.getCountDownTime()));
                }
                // False lets Glide put the drawable into mAdsView itself.
                return false;
            }
        }).into(mAdsView);
    }

    private void startCountDown(int countTimeSeconds) {
        Message msg = mHandler.obtainMessage(COUNT_DOWN);
        msg.arg1 = countTimeSeconds;
        // Sent without delay, so the first number appears at once.
        mHandler.sendMessage(msg);
    }

    /**
     * 静态内部类，持有弱引用防止内存泄露
     */
    private static class LeakHandler extends Handler {
        private WeakReference<SplashView> weakReference;

        public LeakHandler(SplashView splashView) {
            weakReference = new WeakReference<>(splashView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == weakReference || null == weakReference.get()) {
                return;
            }
            SplashView splashView = weakReference.get();
            int what = msg.what;

            if (what == COUNT_DOWN) {
                int secondsLeft = msg.arg1;
                // Each positive tick shows "跳过 n" and schedules n-1 one second later; reaching 0
                // ends the chain by calling goHome.
                if (secondsLeft > 0) {
                    splashView.mCountDown.setVisibility(View.VISIBLE);
                    // Obtaining from splashView.mHandler is the same as using this handler,
                    // because mHandler is this LeakHandler instance.
                    Message message = splashView.mHandler.obtainMessage(COUNT_DOWN);
                    message.arg1 = secondsLeft - 1;
                    splashView.mCountDown.setText(Html.fromHtml("跳过 <font color=#E95709>" + secondsLeft + "</font>"));
                    sendMessageDelayed(message, 1000);
                } else {
                    splashView.goHome();
                }
            } else if (GO_HOME == what) {
                splashView.goHome();
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Logger.d("SplashView onDestroy");
        // Releases the advert drawable and cancels both handlers, so neither a delayed goHome nor
        // the animation fallback runs after destroy.
        mAdsView.setImageDrawable(null);
        mHandler.removeCallbacksAndMessages(null);
        mAnimationEndHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fallback posted by initialViews; the weak reference means a collected view simply skips the
     * presenter callback.
     */
    private static class LeakRunnable implements Runnable {
        private WeakReference<SplashView> weakReference;

        public LeakRunnable(SplashView splashInstance) {
            weakReference = new WeakReference<>(splashInstance);
        }

        @Override
        public void run() {
            if (null == weakReference || null == weakReference.get()) {
                return;
            }
            SplashView splashView = weakReference.get();

            splashView.mPresenter.onAnimationEnd();
        }
    }
}
