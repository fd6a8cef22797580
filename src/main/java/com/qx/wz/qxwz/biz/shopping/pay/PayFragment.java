/*
 * Shows an order payment dialog whose details come from the fragment's arguments: order id,
 * business number, amount, business type and pay token, any of which may be absent. After the
 * views exist, init builds a presenter from those values and a view around this fragment, links
 * the two and starts the presenter. The back key and cancelling the dialog both go to the view's
 * back handling. The stored Promise only reaches the view inside init, so it has to be set first.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;

/**
 * @desc: 订单支付
 */
@RootLayout(R.layout.payinfo)
public class PayFragment extends PayBaseDialogFragment {
    private PayPresenter mPayPresenter;
    private PayView mPayView;
    private long mOrderId;
    private String mBuNo;
    private String mAmount;
    private String mBuType;
    private String mPayToken;
    private boolean isJumpMainTab;//是否需要跳转到首页
    private String mAction;
    /**
     * Passed to the view once, in init; setting it after init has run never reaches the view.
     */
    private Promise mPromiss;

    @AfterViews
    public void init() {
        // A missing key gives 0 for the id and null for the strings. Which keys exist depends on
        // the PayManager method that built the fragment; for example, showRechargeNewFragment
        // supplies only amount and butype.
        mOrderId = getArguments().getLong("ORDER_ID");
        mBuNo = getArguments().getString("buno");
        mAmount = getArguments().getString("amount");
        mBuType = getArguments().getString("butype");
        mPayToken = getArguments().getString("paytoken");
        mPayPresenter = new PayPresenter(getActivity(), mOrderId, mBuNo, mAmount, mBuType,mPayToken);
        mPayView = new PayView(this, mPayPresenter);
        mPayView.setmPromiss(mPromiss);
        // The view gets its root before the presenter attaches and subscribes, so the presenter's
        // first updates find a ready view.
        mPayView.setView(mRootView);
        mPayPresenter.attachView(mPayView);
        mPayPresenter.subscribe();
    }

    /**
     * @desc: 监听返回键，调用返回接口
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root needs focus to receive key events through the listener set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's down event is consumed, which keeps the dialog from its
                // default dismissal. The up event and all other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPayView != null)
                        mPayView.onBackPressed();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling takes the same path as the back key.
        mPayView.onBackPressed();
    }

    public boolean isJumpMainTab() {
        return isJumpMainTab;
    }

    public void setJumpMainTab(boolean jumpMainTab) {
        isJumpMainTab = jumpMainTab;
    }

    public String getmAction() {
        return mAction;
    }

    public void setmAction(String action) {
        this.mAction = action;
    }



    public void setmPromiss(Promise mPromiss) {
        this.mPromiss = mPromiss;
    }
}
