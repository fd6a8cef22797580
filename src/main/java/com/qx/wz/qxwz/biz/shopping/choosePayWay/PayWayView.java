/*
 * Wraps the payment screen's content view and forwards taps on the pay button to the presenter it
 * receives in initView.
 */
package com.qx.wz.qxwz.biz.shopping.choosePayWay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;

/**
 * 支付方式选择view界面
 */

public class PayWayView extends PayWayContract.View {
    private PayWayContract.Presenter mPresenter;

    @BindView(R.id.pay)
    TextView mPayTv;

    private Context mContext;

    public PayWayView(Context context, View view) {
        mContext = context;
        setView(view);
    }

    @Override
    public void initView(PayWayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R.id.pay)
    void payClick(View view){
        // Taps that arrive before initView has run find no presenter and are dropped.
        if(mPresenter != null){
            mPresenter.payClick();
        }
    }
}
