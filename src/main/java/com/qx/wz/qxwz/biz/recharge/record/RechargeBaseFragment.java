/*
 * Shows one recharge-record list, filtered by the status string given to newInstance. The root
 * view, presenter and view are built only once; the presenter and view are also registered as
 * lifecycle observers. Loading starts only when the view is wired and the fragment is visible.
 * Either of those events may come first, so both onCreateView and setUserVisibleHint call
 * fetchData. Bus events are handled only while the fragment is visible.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.eventbus.EventRefreshRecharge;
import com.qx.wz.qxwz.bean.eventbus.EventShowBankDialog;
import com.qx.wz.qxwz.bean.eventbus.EventShowMineAccount;
import com.qx.wz.qxwz.biz.capitalaccount.main.CapitalAccountMainActivity;
import com.qx.wz.utils.ObjectUtil;

public class RechargeBaseFragment extends QxwzBaseFragment {

    protected RechargeFragmentView mView;
    protected RechargeFragmentPresenter mPresenter;
    protected boolean isVisibleToUser;
    private boolean isViewInitiated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused when the view is created again, so wiring and the first load
        // happen only while mRootView is still null.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frag_recharge_record, container, false);
            initView();
            fetchData();
        }
        // A reused root may still belong to its old container; Android throws if a view that
        // already has a parent is added to another one.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Expects the "status" argument that newInstance puts in the arguments.
        String rechargeStatus = bundle.getString("status");

        mPresenter = new RechargeFragmentPresenter(rechargeStatus);
        mView = new RechargeFragmentView(getActivity(), mRootView, mPresenter);
        mView.setProvider(this);
        mView.setView(mRootView);
        // attachView must come before subscribe, because subscribe calls initView on the attached
        // view.
        mPresenter.attachView(mView);
        mPresenter.subscribe();
        getLifecycle().addObserver(mPresenter);
        getLifecycle().addObserver(mView);
        // Set last, so the fetchData that follows in onCreateView runs only after every step
        // above.
        isViewInitiated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored before fetchData, which reads this flag.
        this.isVisibleToUser = isVisibleToUser;

        fetchData();
    }

    private void fetchData() {
        // Example: in a pager, setUserVisibleHint(true) can arrive before onCreateView; that call
        // does nothing, and the load then happens from onCreateView.
        if (isViewInitiated && isVisibleToUser) {
            mPresenter.getRechargeRecordList();
        }
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if (ec == null) {
            return;
        }

        if (!isVisibleToUser) {
            // 当前fragment不在可视范围中
            return;
        }

        // The bank-dialog event asks the presenter for transfer info using the event's remittance
        // number.
        if (ec instanceof EventShowBankDialog) {
            mPresenter.transferInfoByCode(((EventShowBankDialog) ec).getRemittanceNo());
        } else if (ec instanceof EventRefreshRecharge) {
            // A refresh event reloads the list through the same guard as the first load.
            fetchData();
        } else if (ec instanceof EventShowMineAccount) {
            CapitalAccountMainActivity.startRouterActivity(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mView)) {
            mView = null;
        }

        if (ObjectUtil.nonNull(mPresenter)) {
            // The presenter is detached before the reference is dropped, so later repository
            // callbacks find no view.
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * The status is the only argument; initView reads it back under the same "status" key.
     */
    public static RechargeBaseFragment newInstance(String rechargeStatus) {
        RechargeBaseFragment baseFragment = new RechargeBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", rechargeStatus);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }
}
