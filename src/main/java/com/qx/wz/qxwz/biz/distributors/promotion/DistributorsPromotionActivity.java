/*
 * Hosts the distributor promotion screen: once views are bound it creates the presenter and the
 * view, links them, sets up the title bar and starts loading. The order matters, because the
 * presenter only reaches its view after attachView, and subscribe checks for an attached view
 * before it calls initView or sends the referral request.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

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

/**
 * @Description: 分销商推广二维码界面
 */
@RootLayout(R.layout.act_distributors_promotion)
@Route(path = "/distributors/qrcode",
        name = "分销商推广返佣",
        extras = 1000)
public class DistributorsPromotionActivity extends QxwzBaseActivity {
    private DistributorsPromotionView mDistributorsPromotionView;
    private DistributorsPromotionPresenter mPresenter;
    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;

    @AfterViews
    void onCreate() {
        mPresenter = new DistributorsPromotionPresenter();
        // The view gets the presenter here, but the presenter only learns of the view through
        // attachView below, so subscribe must stay last or it does nothing.
        mDistributorsPromotionView = new DistributorsPromotionView(this, mView, mPresenter);
        mDistributorsPromotionView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.qx_distributors_promotion_title));
        mPresenter.attachView(mDistributorsPromotionView);
        mPresenter.subscribe();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick(R.id.tv_left) public void close(View v){
        finish();
    }

    public static void startRouterActivity(Context context) {
        // Uses the same path as the Route annotation, so both must change together.
        routerNavigation(context,ARouter.getInstance().build("/distributors/qrcode"));

    }

}
