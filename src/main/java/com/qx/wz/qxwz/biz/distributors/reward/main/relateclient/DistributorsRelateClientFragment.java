/*
 * Hosts the related-client screen. Once views are bound, it wires a presenter to a
 * DistributorsRelateClientView built over mView, and it forwards account-info events into that
 * view. The presenter is attached before subscribe so that subscribe finds a view to initialise.
 * onDestroy detaches and drops the presenter before the superclass teardown.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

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

@RootLayout(R.layout.frag_distributors_relateclient)
public class DistributorsRelateClientFragment extends QxwzBaseFragment {

    @BindView(R.id.view)
    View                                            mView;
    private       DistributorsRelateClientView      mDistributorsRelateClientView;
    private       DistributorsRelateClientContract.Presenter mPresenter;

    @AfterViews
    private void onCreate() {
        mPresenter = new DistributorsRelateClientPresenter();
        // The child fragment manager is passed because the view places nested list fragments
        // inside its pager.
        mDistributorsRelateClientView = new DistributorsRelateClientView(getContext(), mView,getChildFragmentManager(),mPresenter);
        mDistributorsRelateClientView.setProvider(this);
        mPresenter.attachView(mDistributorsRelateClientView);
        // This call must follow attachView, because the presenter initialises the view and fetches
        // only while a view is attached.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            // Nulling the field after detachView makes a repeated onDestroy skip the detach.
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
        // Account info events refresh the counts in the popularize view. This relies on onCreate
        // having created mDistributorsRelateClientView.
        if(eventClass instanceof EventAccountInfo){
            AccountInfoBean accountInfoBean = ((EventAccountInfo) eventClass).getAccountInfoBean();
            mDistributorsRelateClientView.showAccountInfo(accountInfoBean);
        }

    }
}
