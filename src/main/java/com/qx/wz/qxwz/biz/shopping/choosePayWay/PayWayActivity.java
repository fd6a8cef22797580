/*
 * Hosts the online-payment screen: once views are bound it builds a PayWayView over the bound
 * content view, attaches it to a PayWayPresenter and, if the intent carries an order id, starts
 * that order's check. The title bar's left button and the back key both go through the presenter's
 * backClick.
 */
package com.qx.wz.qxwz.biz.shopping.choosePayWay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

/**
 * 支付方式选择界面
 */
@RootLayout(R.layout.act_payway)
public class PayWayActivity extends BaseActivity {
    private PayWayPresenter mPresenter;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @AfterViews
    void onCreate(){
        PayWayView view = new PayWayView(this, mView);
        mPresenter = new PayWayPresenter(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.pay_online));
        mPresenter.attachView(view);
        mPresenter.subscribe();
        long orderId = getIntent().getLongExtra("ORDERID", -1L);
        // -1 marks a missing extra; doSth is then skipped and the presenter keeps an order id of
        // 0.
        if(orderId != -1L) {
            mPresenter.doSth(orderId);
        }
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        mPresenter.backClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the order detail before default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.backClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
