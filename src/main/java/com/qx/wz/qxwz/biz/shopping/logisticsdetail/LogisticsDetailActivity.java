/*
 * Hosts the logistics detail screen, reachable by the "/logistics/detail" route. After binding, it
 * wraps the content view in a LogisticsDetailView, attaches it to a new LogisticsDetailPresenter
 * and calls subscribe, which begins the tracking query. The back text finishes the activity.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

/*
* 物流详情界面
* */
@RootLayout(R.layout.act_logistics_detail)
@Route(path = "/logistics/detail", name = "物流详情", extras = 1000)
public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.view)
    View mView;

    @AfterViews
    public void init() {
        LogisticsDetailView mLogisticsDetailView = new LogisticsDetailView(this, mView);
        LogisticsDetailPresenter mLogisticsDetailPresenter = new LogisticsDetailPresenter(this);
        mLogisticsDetailPresenter.attachView(mLogisticsDetailView);
        mLogisticsDetailPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void exit() {
        finish();
    }
}
