/*
 * Hosts the order screen. Once views are bound, it wraps the bound container in a MyOrderView,
 * creates a MyOrderPresenter, attaches the view and subscribes. On each resume it passes the
 * launch intent to the presenter so a request for the paid tab can be honoured.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

@RootLayout(R.layout.act_my_order)
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    private MyOrderPresenter mPresenter;

    @AfterViews
    void onCreate() {
        MyOrderView orderView = new MyOrderView(this, mView);
        mPresenter = new MyOrderPresenter(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.order_title));
        mPresenter.attachView(orderView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.showPaidTabIfRequested(getIntent());
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {
        // The left title button closes the screen.
        finish();
    }
}
