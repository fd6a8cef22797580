/*
 * Home screen fragment that hosts a refreshable web view and two error panels, one for network
 * errors and one for system errors. After its views are bound it builds a HomeView on the web
 * view, attaches it to a HomePresenter and subscribes, and the presenter then drives loading. Bus
 * events reload the page or switch which error panel is visible. The retry buttons hide both
 * panels and ask the presenter to reload.
 */
package com.qx.wz.qxwz.biz.home;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseFragment;
import com.qx.wz.base.EventClass;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.utils.ObjectUtil;

/**
 * Desc: 首页
 */
@RootLayout(R.layout.frag_home)
public class HomeFragment extends BaseFragment {

    @BindView(R.id.error_netowrk)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;
    @BindView(R.id.home_rpwv)
    RefreshProgressWebView mRefProView;
    private HomePresenter mHomePresenter;

    /**
     * attachView must come before subscribe, because subscribe reads the attached view and calls
     * init on it to cache the web view.
     */
    @AfterViews
    void onCreate() {
        HomeView homeView = new HomeView();
        homeView.setContext(getActivity());
        homeView.setView(mRefProView);
        mHomePresenter = new HomePresenter(getActivity());
        mHomePresenter.attachView(homeView);
        mHomePresenter.subscribe();
    }

    /**
     * Detaching and then clearing the presenter drops its reference to the view and activity for
     * this fragment's lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mHomePresenter)) {
            mHomePresenter.detachView();
            mHomePresenter = null;
        }
    }

    /**
     * Both retry buttons share this handler: both panels are hidden before the reload, so a
     * repeated failure shows the matching panel again.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mHomePresenter.reload();
    }

    /**
     * A resume event reloads only when its name is "HomeFragment". Logout always reloads, so the
     * page picks up the new cookies. The two error events each show one panel and hide the other,
     * so at most one is visible.
     */
    @Override
    public void onEventOnUI(EventClass even) {
        if (even instanceof EventResume) {
            String fragmentName = ((EventResume) even).getName();
            if ("HomeFragment".equals(fragmentName)) {
                reload();
            }
        } else if (even instanceof EventLogout) {
            reload();
        } else if (even instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    private void reload() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        // 静默刷新
        mHomePresenter.reload();
    }
}
