/*
 * Shows one order's details and hands all data work to an OrderDetailPresenter. After views are
 * bound, it builds the view wrapper and presenter and subscribes. Every onResume rereads the order
 * id and origin from the launching intent and queries the order again. Leaving by the left button
 * or back key first reports a result if the presenter saw a change, then returns to the main
 * screen or finishes.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.SessionUtil;

@RootLayout(R.layout.act_orderdetail)
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;

    private OrderDetailPresenter mPresenter;
    /**
     * Read from the ORDERID extra with a default of 0 when the extra is absent.
     */
    private long mOrderId;
    private String mWhereFrom;
    @BindView(R.id.tv_right)
    TextView mTvCancel;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @AfterViews
    void onCreate() {
        // attachView must come before subscribe, because subscribe calls initView on the attached
        // view.
        OrderDetailView orderDetailView = new OrderDetailView(this, mView);
        mPresenter = new OrderDetailPresenter(OrderDetailActivity.this);
        mTvLeft.setVisibility(View.VISIBLE);
        mPresenter.attachView(orderDetailView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the intent on each resume means the order is fetched again whenever the screen
        // returns to the foreground, for example after payment.
        Intent intent = getIntent();
        mOrderId = intent.getLongExtra("ORDERID", 0);
        mWhereFrom = intent.getStringExtra("WHEREFROM");
        mTvTitle.setText(mContext.getString(R.string.order_detail));
        mTvCancel.setText(mContext.getString(R.string.order_cancel));
        mPresenter.queryDetail(mOrderId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pay countdown so the timer no longer pushes text into the destroyed view.
        mPresenter.stopCountDown();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        setResult();
        goMainOrClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult();
            goMainOrClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets RESULT_OK with the cancel flag and order id only when the presenter reports a change;
     * otherwise the default result is left untouched.
     */
    private void setResult() {
        if (mPresenter != null && mPresenter.isDataChanged()) {
            Bundle data = new Bundle();
            data.putBoolean("ORDER_DETAIL_CANCEL_SUCCESS",true);
            data.putLong("ORDER_ID",mOrderId);
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
        }
    }


    public void goMainOrClose() {
        // Arriving from PayWayActivity sends the user to the first main tab without calling finish
        // here.
        if ("PayWayActivity".equals(mWhereFrom)) {
            AppUtil.goMain(mContext, MainTab.TAB1.getIdx());
        } else {
            // Otherwise a session WHEREFROM matching the control-centre constant also opens the
            // third main tab, and the screen is then finished in either case.
            if (SessionUtil.getInt("WHEREFROM") == Constant.WHEREFROM_CONTROLCENTER){
                AppUtil.goMain(mContext, MainTab.TAB3.getIdx());
            }
            finish();
        }
    }
}
