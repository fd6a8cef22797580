/*
 * Hosts the related-client screen. Once the layout's views are bound, it builds a presenter and a
 * view wrapper around the bound container, attaches them and subscribes, which sets up the pages.
 * Account-info events arriving on the UI thread are forwarded to the wrapper so the header values
 * refresh. On destroy the presenter is detached and dropped before the base class runs.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.eventbus.EventAccountInfo;
import com.qx.wz.utils.ObjectUtil;

/**
 * 关联用户明细 Fragment
 */
@RootLayout(R.layout.frag_partner_relateclient)
public class PartnerRelateClientFragment extends QxwzBaseFragment {
    @BindView(R.id.view)
    View mView;

    private PartnerRelateClientContract.Presenter mPresenter;
    private PartnerRelateClientView mPartnerRelateClientView;

    /**
     * Runs after binding, so mView is already set here. attachView must come before subscribe,
     * because subscribe does nothing without an attached view.
     */
    @AfterViews
    private void onCreate() {
        mPresenter = new PartnerRelateClientPresenter<>();
        mPartnerRelateClientView = new PartnerRelateClientView(getContext(), mView, getChildFragmentManager(), mPresenter);
        mPartnerRelateClientView.setProvider(this);
        mPresenter.attachView(mPartnerRelateClientView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // Skips detaching when the presenter was never created or was already cleared.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventAccountInfo) {
            EventAccountInfo accountInfo = (EventAccountInfo) event;
            AccountInfoBean accountInfoBean = accountInfo.getAccountInfoBean();
            // Relies on onCreate having already built the view wrapper.
            mPartnerRelateClientView.showAccountInfo(accountInfoBean);
        }
    }
}
