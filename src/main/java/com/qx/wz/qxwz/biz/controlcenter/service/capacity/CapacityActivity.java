/*
 * Hosts the capacity purchase screen. Once views are bound, it builds a CapacityView over the
 * content view and a CapacityPresenter from the launching intent, attaches the view to the
 * presenter and subscribes to load the product. Bus events toggle the network and system error
 * overlays. A retry from either overlay hides both and resubscribes the same presenter.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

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

/**
 * 描述: 容量界面
 *
 */
@RootLayout(R.layout.act_capacity)
public class CapacityActivity extends BaseActivity {

    private CapacityPresenter mPresenter;

    @BindView(R.id.error_netowrk)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Runs after view binding, so the bound fields are set here. The view is attached before
     * subscribe because subscribe uses the presenter's view at once to call initView.
     */
    @AfterViews
    void onCreate() {
        CapacityView view = new CapacityView(this, mView, getIntent());
        mPresenter = new CapacityPresenter<>(this, getIntent());
        mTvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both overlays' retry buttons share this handler. It restarts the product load with the same
     * service id read from the intent.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {

        finish();
    }

    /**
     * Each error event shows exactly one overlay and hides the other. A login event hides both.
     * Any other event type leaves visibility unchanged.
     */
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
