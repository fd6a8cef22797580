/*
 * Hosts the transaction-details screen reached through the router path. On creation it builds a
 * presenter and a details view around the bound container and starts the load. The presenter is
 * detached when the activity is destroyed.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * 页面功能——交易明细
 */
@Route(path = "/coffers/transaction-list", name = "充值明细", extras = 1000)
@RootLayout(R.layout.act_transaction_details)
public class TransactionDetailsActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    private TransactionDetailsView mTransactionView;
    private TransactionDetailsPresenter mPresenter;

    @AfterViews
    void onCreate() {
        // The presenter is created first because the details view's constructor takes it.
        mPresenter = new TransactionDetailsPresenter();
        mTransactionView = new TransactionDetailsView(getContext(), mView, mPresenter);
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.capitalaccount_transaction_details_title));
        // Setting the provider and attaching come before subscribe, since subscribe sets nothing
        // up unless the presenter already has a view.
        mTransactionView.setProvider(this);
        mPresenter.attachView(mTransactionView);
        mPresenter.subscribe();
    }

    public static void startRouterActivity(Context context) {
        // Uses the same path as the route annotation on the class, so the two must change
        // together.
        routerNavigation(context, ARouter.getInstance().build("/coffers/transaction-list"));
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            // Nulling the reference makes a second onDestroy pass skip the detach.
            mPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        this.finish();
    }
}
