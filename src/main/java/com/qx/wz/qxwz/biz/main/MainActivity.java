/*
 * Hosts the native home screen. onCreate builds a MainPresenter and a MainView, attaches and
 * subscribes the presenter, checks for an app update and hands the launch intent to the scheme
 * router; onNewIntent repeats tab selection and routing for later intents. Event-bus events go to
 * the view for red dots and message counts, and a login started from the console tab returns
 * through onActivityResult. onDestroy detaches the presenter and drops both references, which is
 * why the other callbacks check them for null.
 */
package com.qx.wz.qxwz.biz.main;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.qx.wz.qxwz.bean.eventbus.EventImNotification;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.bean.eventbus.EventMineRedDot;
import com.qx.wz.qxwz.bean.eventbus.EventShopCart;
import com.qx.wz.qxwz.biz.im.SobotUtils;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.schemerouter.WebSchemeRouterDispatcher;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.ObjectUtil;

/**
 * 原生首页：底部四个tab（MainTab）。
 * Extra GO_MAIN（IntentKey.GO_MAIN）是要打开的tab位置，默认 TAB1。
 */
@RootLayout(R.layout.act_main)
@Route(path = "/qxwz/main/mainactivity")
public class MainActivity extends QxwzBaseActivity {

    /** MainView 未登录点控制台时打开登录页的请求码 */
    public static final int REQUEST_LOGIN = 1001;

    private MainPresenter mPresenter;
    private MainView mMainView;

    @AfterViews
    void onCreate() {
        int index = getIntent().getIntExtra(IntentKey.GO_MAIN, MainTab.TAB1.getIdx());
        View root = findViewById(R.id.view);
        mPresenter = new MainPresenter();
        // The view is built first so attachView has a target; subscribe comes only after
        // attaching.
        mMainView = new MainView(this, root, mPresenter, index);
        mMainView.setProvider(this);
        mPresenter.attachView(mMainView);
        mPresenter.subscribe();

        MainUtil.checkUpdate(this);
        // 外部 scheme 唤起（shopping/freetrial、user/workorder、console/list）
        new WebSchemeRouterDispatcher(this).dispatcher(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the first
        // launch intent.
        setIntent(intent);
        // Only an intent carrying GO_MAIN switches tabs; any other intent keeps the current tab
        // and only goes to the scheme router.
        if (ObjectUtil.nonNull(mMainView) && intent.hasExtra(IntentKey.GO_MAIN)) {
            mMainView.setCurrentTab(intent.getIntExtra(IntentKey.GO_MAIN, MainTab.TAB1.getIdx()));
        }
        new WebSchemeRouterDispatcher(this).dispatcher(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录页不返回结果：已登录即进入控制台（点tab时已切过去，登录前未更新标题，再走一次tab切换）
        if (requestCode == REQUEST_LOGIN && ConfigUtil.isLogin() && ObjectUtil.nonNull(mMainView)) {
            mMainView.setCurrentTab(MainTab.TAB3.getIdx());
            mMainView.onTabChanged(mMainView.mTabHost.getCurrentTabTag());
        }
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // Events that arrive after onDestroy, or before the view exists, are dropped.
        if (ObjectUtil.isNull(mMainView)) {
            return;
        }
        if (event instanceof EventShopCart) {
            // The cart count feeds a numbered badge, while the mine red dot is only shown or
            // hidden.
            mMainView.updateRedDot(((EventShopCart) event).getCount());
        } else if (event instanceof EventMineRedDot) {
            mMainView.showHideRedDot(((EventMineRedDot) event).isShow());
        } else if (event instanceof EventImMsg) {
            mMainView.updateImMsg(((EventImMsg) event).getCount());
        } else if (event instanceof EventImNotification) {
            // 点击了客服消息通知
            SobotUtils.startSobot(this);
        } else if (event instanceof EventLogout && mMainView.mTabHost.getCurrentTab() == MainTab.TAB4.getIdx()) {
            // 退出登录：再走一次tab切换，"我的"即显示未登录状态
            mMainView.onTabChanged(mMainView.mTabHost.getCurrentTabTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached before the references are cleared, so the presenter no longer holds this
        // screen's view.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        mMainView = null;
    }
}
