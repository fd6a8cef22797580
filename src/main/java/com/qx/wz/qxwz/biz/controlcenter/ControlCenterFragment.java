/*
 * Hosts the control center screen: it builds the presenter and view objects, attaches them and
 * reloads data on resume while logged in. Reload hides both error panels and asks the presenter to
 * fetch the product list and access mode again. Network and system error events show the matching
 * panel only while the view's list is empty, so data already shown stays on screen. The retry
 * buttons on both panels call the same reload.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseFragment;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_controlcenter)
public class ControlCenterFragment extends BaseFragment {

    /**
     * Created in onCreate and cleared in onDestroy, so reload only works between those two calls.
     */
    private ControlCenterPresenter mControlCenterPresenter;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.error_netowrk)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    private ControlCenterView mControlCenterView;

    /**
     * Order matters: attachView must come before subscribe, because subscribe reads the attached
     * view and calls initialViews on it.
     */
    @AfterViews
    void onCreate() {
        Logger.d("rootView: " + mRootView);
        mControlCenterPresenter = new ControlCenterPresenter(getActivity());
        // The view object gets the placeholder view and the presenter, so its own handlers can
        // call the presenter directly.
        mControlCenterView = new ControlCenterView(getContext(), mView, mControlCenterPresenter);
        // Passing the root view lets the view object find its own child views.
        mControlCenterView.setView(mRootView);
        mControlCenterPresenter.attachView(mControlCenterView);
        mControlCenterPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        // Without a login there is no token to send, so no request is made and whatever is on
        // screen stays.
        if(ConfigUtil.isLogin()){
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from holding the destroyed view; nulling the field drops
        // the fragment's reference.
        if(ObjectUtil.nonNull(mControlCenterPresenter)){
            mControlCenterPresenter.detachView();
            mControlCenterPresenter = null;
        }
    }

    /**
     * Both panels share this handler, so either retry does the same full reload.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        reload();
    }

    @Override
    public void onEventOnUI(EventClass even) {

        // With rows already listed, errors leave the current list visible and show no panel.
        if (ObjectUtil.nonNull(mControlCenterView)
                && CollectionUtil.isEmpty(mControlCenterView.getList())) {
            // The two checks show one panel and hide the other, so at most one is visible; other
            // event types change nothing.
            if(even instanceof EventErrorNetWork){
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        }else if(even instanceof EventErrorSystem){
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }}
    }

    /**
     * Both panels are hidden first, so a failing retry shows its panel again only through a new
     * error event.
     */
    private void reload(){
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mControlCenterPresenter.onResume();
    }

}
