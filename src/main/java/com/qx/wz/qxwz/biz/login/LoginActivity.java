/*
 * Login screen opened through the ARouter path "/user/login". Its @Autowired fields take routing
 * extras by key. The @AfterViews method builds the presenter and LoginView, attaches them and
 * starts the presenter. onStart then hands the destination fields to the view. onEventOnUI sends a
 * login-error event to the view, and a RESULT_OK coming back from the union-login or register
 * screen counts as a successful login. onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventLoginError;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;

/**
 * 登录页面
 */
@RootLayout(R.layout.act_login)
@Route(path = "/user/login",name = "登录")
public class LoginActivity extends QxwzBaseActivity {

    @Autowired(name = "dest_uri")
    public Uri    mDestUri;       //原跳转的uri
    @Autowired(name = "dest_path")
    public String mDestPath;      //登录完成后跳转的路径
    @Autowired(name = "dest_bundle")
    public Bundle mDestBundle;    //登录完成后跳转携带的数据
    @Autowired(name = "source")
    public String mSource;        //登录渠道
    @Autowired(name = "dest_rn_path")
    public String mDestRnPath;//登录完成需要跳转到rn页面的路径

    private LoginPresenter mPresenter;
    private LoginView      mLoginView;

    @BindView(R.id.view)
    View mView;

    public final static int UNIONLOGIN_REQUEST_CODE = 1;
    public final static int REGISTER_REQUEST_CODE   = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);//更改状态栏背景色和文字颜色
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState,
                         @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reads mLoginView, so the @AfterViews method must already have created it. Runs on every
        // start, so the view gets the current destination values.
        mLoginView.setDestUri(mDestUri)
                .setDestPath(mDestPath)
                .setDestBundle(mDestBundle)
                .setSource(mSource)
                .setDestRnPath(mDestRnPath);
    }

    /**
     * 初始化资源
     */
    @AfterViews
    void onCreate() {
        mPresenter = new LoginPresenter(this);
        mLoginView = new LoginView(this, mView, mPresenter);
        // The view is attached before subscribe, because the presenter's subscribe calls initViews
        // on mMvpView without a null check.
        mPresenter.attachView(mLoginView);
        mLoginView.setProvider(LoginActivity.this);
        mPresenter.subscribe();
        SensorTrackUtil.loginSource(mSource);
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // Only EventLoginError is handled; other events are ignored.
        if (event instanceof EventLoginError) {
            mLoginView.loginFailThreeTimes();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the presenter to null lets the nonNull checks elsewhere, such as in
        // onActivityResult, skip their calls after destroy.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same outcome: RESULT_OK from either screen counts as
        // logged in, while code 2 with RESULT_CANCELED does nothing.
        if (requestCode == UNIONLOGIN_REQUEST_CODE || requestCode == REGISTER_REQUEST_CODE) {
            if (RESULT_OK == resultCode && ObjectUtil.nonNull(mPresenter)) {
                mPresenter.loginSucess();
            }
        }
    }

    /**
     * 跳转到此页面
     */
    public static void startRouterActivity(Context context) {
        Postcard postcard = ARouter.getInstance().build("/user/login");
        routerNavigation(context, postcard);
    }

    /***
     * 跳转到此页面
     *
     * @param context
     * @param destRnPath 登录后跳转的rn页面
     */
    public static void startRouterActivity(Context context, String destRnPath) {
        // The key matches the @Autowired name of mDestRnPath, which is how the value reaches the
        // opened screen.
        Postcard postcard = ARouter.getInstance().build("/user/login")
                .withString("dest_rn_path", destRnPath);
        routerNavigation(context, postcard);
    }

    /**
     * @param context
     * @param extras     登录后跳转携带的数据
     * @param destRnPath 登录后跳转的rn页面
     */
    public static void startRouterActivity(Context context, Bundle extras, String destRnPath) {
        // The keys match the @Autowired names of mDestRnPath and mDestBundle on the opened screen.
        Postcard postcard = ARouter.getInstance()
                .build("/user/login")
                .withString("dest_rn_path", destRnPath)
                .withBundle("dest_bundle", extras);
        routerNavigation(context, postcard);
    }
}
