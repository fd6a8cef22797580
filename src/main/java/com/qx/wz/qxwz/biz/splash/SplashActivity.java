/*
 * Launch screen that wires an MVP pair. In the after-views hook it creates a SplashPresenter and a
 * SplashView over the bound root view, links them, registers both as lifecycle observers and
 * starts the presenter. Before super.onCreate it makes the navigation bar translucent and hides it
 * with immersive-sticky mode. Back exits the whole app, and onDestroy unregisters both observers
 * and detaches the presenter.
 */
package com.qx.wz.qxwz.biz.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseNoStatusActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.init.AppDebugInitKt;
import com.qx.wz.qxwz.util.ActivityStackManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ProcessUtil;

@RootLayout(R.layout.act_splash)
public class SplashActivity extends BaseNoStatusActivity {

    @BindView(R.id.view)
    View mView;

    public SplashContract.View mSplashView;
    public SplashContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate runs, so they are in place before the
        // content is set up.
        setStatusBar();
        setNavBarVisibility(getWindow(), false);
        super.onCreate(savedInstanceState);
        AppDebugInitKt.recieveAppConfig(this, getIntent());
    }

    @AfterViews
    void onCreate() {
        // 已有实例被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The presenter must exist first because the view receives it in its constructor.
        // attachView then hands the view back, so the two reference each other before subscribe
        // starts the flow.
        mPresenter = new SplashPresenter(this);
        mSplashView = new SplashView(this, mView, mPresenter);

        mSplashView.setContext(this);
        mSplashView.setProvider(this);

        mPresenter.attachView(mSplashView);

        getLifecycle().addObserver(mSplashView);
        getLifecycle().addObserver(mPresenter);

        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.subscribe();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // 设置透明导航栏
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * 显示或隐藏虚拟按键
     */
    public static void setNavBarVisibility(@NonNull Window window, boolean isVisible) {
        // Hiding adds FLAG_LAYOUT_NO_LIMITS and, on KitKat and later, ORs the hide-navigation and
        // immersive-sticky bits into the existing UI flags so other bits survive. Showing only
        // clears the layout flag and leaves those UI bits set.
        int uiOptions = 0;
        if (!isVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press (repeat count 0) finishes every tracked activity and kills the
        // process instead of returning to a previous screen. Held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityStackManager.getManager().finishAllActivity();
            finish();
            ProcessUtil.killProcess();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getLifecycle().removeObserver(mSplashView);
        getLifecycle().removeObserver(mPresenter);

        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }

        mSplashView = null;
    }


    @Override
    public void finish() {
        super.finish();
    }
}
