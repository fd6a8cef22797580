/*
 * Shows the authentication status screen, registered under the router path "/auth/auth-status".
 * Once views are bound, it builds an AuthPresenter and an AuthView around the bound root view,
 * sets up the title bar, attaches the view and then subscribes, which starts the data request. The
 * left title button closes the screen and the right one opens a web page about rights.
 */
package com.qx.wz.qxwz.biz.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;

/**
 * 描述: auth 认证页面
 */
@RootLayout(R.layout.act_auth_right)
@Route(path = "/auth/auth-status",
        name = "认证状态",
        extras = 1000)
public class AuthRightActivity extends QxwzBaseActivity {


    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view)
    View mView;

    private AuthPresenter mAuthPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachView has to come before subscribe, since subscribe caches the presenter's view as it
     * is at that moment.
     */
    @AfterViews
    void onCreate() {
        // 初始化 presenter
        mAuthPresenter = new AuthPresenter(this);
        // 初始化 view对象
        AuthView authView = new AuthView(getContext(), mView, mAuthPresenter);
        mTvLeft.setVisibility(View.VISIBLE);
        // 权利
        mTvTitle.setText(mContext.getString(R.string.auth_right));
        mTvRight.setVisibility(View.VISIBLE);
        // 权益
        mTvRight.setText(R.string.auth_right_profit);
        // 绑定
        mAuthPresenter.attachView(authView);
        // 绑定 repository
        mAuthPresenter.subscribe();

    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    /**
     * 跳转到 权益的界面
     */
    @OnClick(R.id.tv_right)
    public  void  gotoAuthProfit(){
        Intent intent = new Intent(mContext , WebViewActivity.class);
        // The page address is passed to WebViewActivity under the "url" extra key.
        intent.putExtra("url","https://m.vendor.example/user-rights.html?embed=app");
        IntentUtil.startActivity(mContext,intent);
    }

    /**
     * 主动去  router 这个activity
     * @param context
     */
    public static void startRouterActivity(Context context) {
        // Uses the same path string as the @Route annotation on this class, so the two must change
        // together.
        routerNavigation(context, ARouter.getInstance().build("/auth/auth-status"));
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
    }
}
