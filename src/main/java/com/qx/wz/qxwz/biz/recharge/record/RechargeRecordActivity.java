/*
 * Hosts the recharge-record screen, opened through the "/coffers/recharge-record" route. Once the
 * layout's views are bound, it shows the left title-bar button and sets the title. It then builds
 * a RechargeRecordView over mView and a RechargeRecordPresenter, attaches the view to the
 * presenter and calls subscribe, which makes the view build its tabbed pager.
 */
package com.qx.wz.qxwz.biz.recharge.record;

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

@RootLayout(R.layout.act_recharge_record)
@Route(path = "/coffers/recharge-record", extras = 1000, name = "充值记录")
public class RechargeRecordActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.view)
    View mView;

    @AfterViews
    void init() {
        initView();
        initPresenter();
    }


    private void initView() {
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.recharge_record_title));
    }

    private void initPresenter() {
        RechargeRecordView view = new RechargeRecordView(this, mView);
        RechargeRecordPresenter presenter = new RechargeRecordPresenter();
        // attachView must come before subscribe, because subscribe calls initView through the
        // attached view.
        presenter.attachView(view);
        presenter.subscribe();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tapping the left title-bar item finishes this screen.
     */
    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    public static void startActivity(Context context) {
        routerNavigation(context, ARouter
                .getInstance()
                .build("/coffers/recharge-record"));
    }


}
