/*
 * Hosts the settings screen. After its views are bound it builds a SettingPresenter, wraps the
 * bound root view in a SettingView and attaches that view. It must attach the view before calling
 * subscribe, because subscribe reads the view to set the title. Each onResume refreshes the
 * login-dependent state through the presenter. An EventLogout delivered on the UI thread closes
 * the screen.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.utils.ObjectUtil;

/**
 * 设置界面
 */
@RootLayout(R.layout.act_setting)
@Route(path = "/user/setting", name = "用户设置页面")
public class SettingActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;

    private SettingPresenter mPresenter;

    @AfterViews
    public void init() {
        mPresenter = new SettingPresenter(this);
        SettingView mSettingView = new SettingView(this, mView, mPresenter);
        mPresenter.attachView(mSettingView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers an onResume that arrives before init has assigned the presenter.
        if (ObjectUtil.nonNull(mPresenter))
            mPresenter.onResume();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventLogout) {
            finish();
        }
    }

    @OnClick(R.id.tv_left)
    public void back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter here stops late network callbacks from reaching a
        // dead view.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

}
