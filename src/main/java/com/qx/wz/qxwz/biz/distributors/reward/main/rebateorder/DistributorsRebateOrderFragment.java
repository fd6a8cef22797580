/*
 * Hosts the rebate-order list. Once its layout's views are bound, it builds the presenter and
 * view, links them and starts the first load; on destroy it detaches the presenter.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_distributors_rebateorder)
public class DistributorsRebateOrderFragment extends QxwzBaseFragment {

    @BindView(R.id.view)
    View mView;

    private DistributorsRebateOrderView mDistributorsRebateOrderView;
    private DistributorsRebateOrderContract.Presenter mPresenter;

    @AfterViews
    private void onCreate() {

        mPresenter = new DistributorsRebateOrderPresenter<>();
        mDistributorsRebateOrderView = new DistributorsRebateOrderView(getContext(), mView, mPresenter);
        mDistributorsRebateOrderView.setProvider(this);
        // attachView comes before subscribe because subscribe only initialises and starts
        // refreshing when a view is attached.
        mPresenter.attachView(mDistributorsRebateOrderView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // Clearing the field after detaching lets this null check skip any second detach.
        if (ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
