/*
 * Hosts the balance-payment verification screen. Once the views are ready, it reads the pay token
 * and balance info from the arguments, builds the presenter and the BalancePayVerifyView, attaches
 * the view and starts loading with subscribe. Smart-verification results arrive as EventSmartH5
 * events and are handed to the presenter. A successful payment is passed to the caller's listener
 * and closes the dialog, while a failure is passed on and leaves the dialog open. onDestroy drops
 * the listener and detaches the presenter.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_balance_verify)
public class BalancePayVerifyFragment extends PayBaseDialogFragment {

    private BalancePayVerifyPresenter mPresenter;
    private BalancePayVerifyPresenter.BalancePaySuccessListener mBalancePayListener;
    private AccountBalanceInfoRpc mAccountBalanceInfoRpc;
    private BalancePayVerifyView mBalanceVerifyView;
    private String mPayToken;

    @AfterViews
    public void init() {
        mPayToken = getArguments().getString("payToken");
        mAccountBalanceInfoRpc = (AccountBalanceInfoRpc) getArguments().getSerializable("ACCOUNT_BALANCE_INFO");
        // The activity is used as the context because the presenter shows toasts and reads strings
        // with it.
        mPresenter = new BalancePayVerifyPresenter(getActivity(),mPayToken);
        mPresenter.setmBalancePaySuccessListener(new BalancePayVerifyPresenter.BalancePaySuccessListener() {
            @Override
            public void onBalancePaySuccess() {
                // The dialog is dismissed only when a listener is set; without one, a successful
                // payment leaves it open.
                if (mBalancePayListener != null) {
                    mBalancePayListener.onBalancePaySuccess();
                    BalancePayVerifyFragment.this.dismiss();
                }
            }

            @Override
            public void onBalancePayFail() {
                if (mBalancePayListener != null)
                    mBalancePayListener.onBalancePayFail();
            }
        });
        mBalanceVerifyView = new BalancePayVerifyView(this, mAccountBalanceInfoRpc, mPresenter);
        mBalanceVerifyView.setView(mRootView);
        // The view must be attached before subscribe, because subscribe calls initView on it right
        // away.
        mPresenter.attachView(mBalanceVerifyView);
        mPresenter.subscribe();
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
        // Events that arrive after onDestroy are ignored, because mPresenter is null by then.
        if (eventClass == null || !(eventClass instanceof EventSmartH5) || !ObjectUtil.nonNull(mPresenter)) return;
        EventSmartH5 smartH5 = (EventSmartH5) eventClass;
        mPresenter.updateSmartCodeBean(smartH5.getSmartCodeBean());
    }

    public BalancePayVerifyPresenter.BalancePaySuccessListener getmBalancePayListener() {
        return mBalancePayListener;
    }

    public void setmBalancePayListener(BalancePayVerifyPresenter.BalancePaySuccessListener mBalancePayListener) {
        this.mBalancePayListener = mBalancePayListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBalancePayListener = null;
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
