package com.qx.wz.qxwz.biz.realize;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_realize)
public class RealizeFragment extends QxwzBaseFragment {

    @BindView(R.id.realize_rpwv)
    RefreshProgressWebView mRefProView;

    @BindView(R.id.error_network)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    private RealizePresenter mRealizePresenter;

    /**
     * Runs once the views are bound. setContext and setView must come before attachView and
     * subscribe, because subscribe calls init, which reads the widget set here.
     */
    @AfterViews
    void onCreate() {
        RealizeView mRealizeView = new RealizeView();
        mRealizeView.setContext(getActivity());
        mRealizeView.setView(mRefProView);
        mRealizePresenter = new RealizePresenter();
        mRealizePresenter.attachView(mRealizeView);
        mRealizePresenter.subscribe();
    }

    /**
     * Both retry buttons share this handler: hide both overlays, then reload through the
     * presenter.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mRealizePresenter.reload();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // A resume event reloads the page. The two error overlays exclude each other, so showing
        // one always hides the other.
        if (event instanceof  EventResume) {
            reload();
        } else if (event instanceof EventErrorNetWork){
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (event instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    private void reload() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mRealizePresenter.reload();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before onCreate ran. Detaching comes before the base
        // class's onDestroy.
        if (ObjectUtil.nonNull(mRealizePresenter)) {
            mRealizePresenter.detachView();
            mRealizePresenter = null;
        }
        super.onDestroy();
    }
}
