/*
 * Hosts the rebate order screen. Once views are bound, it builds the presenter and the view
 * wrapper around the bound root, attaches them, and calls subscribe, which initializes the list
 * and starts the first refresh. On destroy, the presenter is detached and dropped before the base
 * class tears down.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_partner_rebateorder)
public class PartnerRebateOrderFragment extends QxwzBaseFragment {
    @BindView(R.id.view)
    View mView;
    private PartnerRebateOrderView mPartnerRebateOrderView;
    private PartnerRebateOrderContract.Presenter mPresenter;


    @AfterViews
    private void onCreate(){

        mPresenter = new PartnerRebateOrderPresenter();
        mPartnerRebateOrderView = new PartnerRebateOrderView(getContext(),mView,mPresenter);
        mPartnerRebateOrderView.setProvider(this);
        mPresenter.attachView(mPartnerRebateOrderView);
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
}
