/*
 * Screen that shows the recharge detail list for one recharge number and is reached through the
 * route it declares. After its views are bound, init sets up the title bar and then builds the
 * presenter and view pair. The view is wired to the bound container, so the presenter's subscribe
 * can start the first page load. startActivity routes here and passes the number as an extra.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

@RootLayout(R.layout.act_recharge_detail_layout)
@Route(path = "/coffers/recharge-list", name = "充值明细", extras = 1000)
public class RechargeDetailActivity extends QxwzBaseActivity {
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.view)
    View mView;
    @Autowired(name = "RECHARGE_NO")
    public String mRechargeNo;


    @AfterViews
    void init() {
        initView();
        initPresenter();

    }

    private void initView() {
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.recharge_detail_title));
    }

    /**
     * Order matters here. The view needs its provider and root view before attachView, and
     * attachView must run before subscribe, because subscribe does nothing without an attached
     * view and otherwise uses that view's widgets at once.
     */
    private void initPresenter() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        mRechargeNo = bundle.getString("RECHARGE_NO");
        RechargeDetailPresenter presenter = new RechargeDetailPresenter(this, mRechargeNo);
        RechargeDetailView view = new RechargeDetailView(this, presenter);
        view.setProvider(this);
        view.setView(mView);
        presenter.attachView(view);
        presenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    public static void startActivity(Context context, String rechargeNo) {
        routerNavigation(context, ARouter.getInstance()
            .build("/coffers/recharge-list")
            .withString("RECHARGE_NO", rechargeNo));
    }
}
