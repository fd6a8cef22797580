/*
 * Security settings screen, registered with ARouter at "/security/info". After view injection it
 * builds the presenter and a ScySettingView over the bound root view, then attaches them and
 * subscribes. Each resume reconfigures the title bar: its left item closes the screen and its
 * right item opens a rights web page in WebViewActivity. A new intent delivered to the running
 * instance triggers a fresh info request.
 */
package com.qx.wz.qxwz.biz.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;

/**
 * 安全设置
 */
@RootLayout(R.layout.act_security_setting)
@Route(extras = 1000, name = "安全设置", path = "/security/info")
public class ScySettingActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ScySettingView mScySettingView;
    private ScySettingPresenter mPresenter;

    /**
     * attachView must come before subscribe, since subscribe calls initViews on the attached view.
     */
    @AfterViews
    void onCreate() {
        mPresenter = new ScySettingPresenter();
        mScySettingView = new ScySettingView(this, mView, mPresenter);
        mPresenter.attachView(mScySettingView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.scy_setting_title));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.auth_right_profit);

    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void rightTitleClick(View view) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", "https://m.provider.example/user-rights.html?embed=app");
        IntentUtil.startActivity(mContext, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPresenter != null) {
            mPresenter.getScyInfo();
        }
    }

    public static void startRouterActivity(Context context) {
        routerNavigation(context, ARouter.getInstance().build(
                "/security/info"));
    }

}
