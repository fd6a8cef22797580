/*
 * Screen for renewing a service. It builds a RenewalView and a RenewalPresenter from the same
 * launch Intent and starts loading. It shows or hides two error overlays in response to events,
 * and reloads when either overlay's button is pressed. In the title bar only the left close text
 * is visible.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;

@RootLayout(R.layout.act_renewal)
public class RenewalActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.error_netowrk)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;
    private RenewalPresenter mPresenter;

    @AfterViews
    void onCreate() {
        RenewalView view = new RenewalView(this, mView, getIntent());
        mPresenter = new RenewalPresenter(this, getIntent());

        mTvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);

        // subscribe calls initView on the attached view, so attachView must come first.
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        if (even instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
