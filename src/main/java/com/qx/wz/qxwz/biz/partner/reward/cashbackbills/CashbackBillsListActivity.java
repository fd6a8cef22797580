/*
 * Shows the cashback bill detail screen reached through its router path. It takes the bill number,
 * bill data, status and total amount from the launching Intent, builds a presenter for the bill
 * number and a view object that wraps the layout, then links the two and starts loading. On
 * destroy the presenter is detached and dropped. startRouterActivity is the launching side and
 * puts the same four values under the keys this screen reads back.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * Desc : 返现明细
 */
@RootLayout(R.layout.act_cashbackbillslist)
@Route(path = "/amb/bill-awards", name = "返现明细", extras = 1000)
public class CashbackBillsListActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    @BindView(R.id.view)
    View mView;

    /**
     * 账单明细路径
     */
    @Autowired(name = "bill_data")
    public String mBillData;

    /**
     * 唯一 billNo
     */
    @Autowired(name = "billNo")
    public String mBillNo;

    /**
     * 账单支出状态 支出 收入
     */
    @Autowired(name = "bill_status")
    public String mBillStatus;

    /**
     * 账单 总金额
     */
    @Autowired(name = "bill_totalamount")
    public String mTotalAmount;

    private CashbackBillsListView mTransactionView;
    private CashbackBillsListPresenter mPresenter;


    @AfterViews
    void onCreate() {
        // Reads the four extras from the Intent; a key missing from it leaves that field null, and
        // the null is passed on to the presenter and the view.
        if (ObjectUtil.nonNull(getIntent())) {
            mBillNo = getIntent().getStringExtra("billNo");
            mBillData = getIntent().getStringExtra("bill_data");
            mTotalAmount = getIntent().getStringExtra("bill_totalamount");
            mBillStatus = getIntent().getStringExtra("bill_status");
        }

        mPresenter = new CashbackBillsListPresenter(mBillNo);
        mTransactionView = new CashbackBillsListView(getContext(), mView, mPresenter, mBillStatus, mBillData, mTotalAmount);
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.partner_cashbackbilllist));
        // The view needs its provider and must be attached before subscribe runs, because
        // subscribe calls back into the attached view to set it up and sends the first request;
        // with no view attached, subscribe does nothing.
        mTransactionView.setProvider(this);
        mPresenter.attachView(mTransactionView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // Detaching before super means later network callbacks find no view, since the presenter's
        // result callbacks check for one.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }


    public static void startRouterActivity(Context context, String status, String billNo
            , String billData, String totalamount) {

        routerNavigation(context, ARouter.getInstance()
                .build("/amb/bill-awards")
                .withString("billNo", billNo)
                .withString("bill_data", billData)
                .withString("bill_status", status)
                .withString("bill_totalamount", totalamount)
        );
    }

}
