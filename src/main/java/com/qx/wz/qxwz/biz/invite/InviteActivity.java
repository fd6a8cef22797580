/*
 * Invite screen built as MVP. onCreate sets the title and back button, creates an InvitePresenter,
 * wraps the content view in an InviteView, attaches that view and requests data. Two overlays
 * report network and system errors. The retry buttons or a login event hide the overlays and call
 * requestData again. onDestroy detaches the presenter and drops it.
 */
package com.qx.wz.qxwz.biz.invite;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_invite)
@Route(path = "/user/invitation", name = "我的邀请", extras = 1000)
public class InviteActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.error_network)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    private InviteContract.Presenter mPresenter;
    private InviteView mInviteView;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titlebar1)
    RelativeLayout titlebar1;

    @AfterViews
    void onCreate() {
        mTvTitle.setText(getString(R.string.item_horizontal_invite));

        mTvLeft.setVisibility(View.VISIBLE);

        mPresenter = new InvitePresenter<>();
        mInviteView = new InviteView(this, mView, mPresenter);
        // The view is attached before subscribe and requestData, so the presenter already holds
        // its view when the first request starts.
        mPresenter.attachView(mInviteView);

        mPresenter.subscribe();

        mPresenter.requestData();
    }


    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);

        mPresenter.requestData();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.invit_bt)
    public void getShareInfo() {
        mPresenter.getShareInfo();
    }


    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);

            mPresenter.requestData();
        } else if (event instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (event instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the superclass teardown. The null check keeps a
        // repeated call from detaching twice.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

}
