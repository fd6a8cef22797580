/*
 * Hosts the distributor outline screen. Once views are bound, it creates the presenter and view,
 * wires them together and starts the first refresh. The presenter is released on destruction.
 * While the presenter is alive, a bound-Alipay event triggers a reload.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.eventbus.EventBindAlipay;
import com.qx.wz.utils.ObjectUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RootLayout(R.layout.frag_distributors_outline)
public class DistributorsOutlineFragment extends QxwzBaseFragment {

    @BindView(R.id.view)
    View mView;
    private DistributorsOutlineContract.Presenter mPresenter;
    private DistributorsOutlineView mDistributorsOutlineView;

    /**
     * The view is attached before subscribe because subscribe only reaches the view when mMvpView
     * is non-null. subscribe sets up the refresh layout and calls autoRefresh, and the refresh
     * listener then performs the first fetch.
     */
    @AfterViews
    private void onCreate() {
        mPresenter = new DistributorsOutlinePresenter<>();
        mDistributorsOutlineView = new DistributorsOutlineView(getContext(), mView, mPresenter);
        mDistributorsOutlineView.setProvider(this);
        mPresenter.attachView(mDistributorsOutlineView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass ev) {
        // The presenter is null after onDestroy, so events that arrive after that are ignored.
        if (ev instanceof EventBindAlipay && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.fetchData();
        }
    }
}
