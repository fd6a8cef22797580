/*
 * Screen for the user's coupons, reachable through the "/coupon/list" route. Once its views are
 * bound, it wraps the container view in a CouponsView, attaches that view to a new
 * CouponsPresenter and only then subscribes it, so the presenter already has a view when it starts
 * loading. The left title button closes the screen.
 */
package com.qx.wz.qxwz.biz.coupons;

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

@Route(path = "/coupon/list", name = "我的代金券", extras = 1000)
@RootLayout(R.layout.act_coupons) public class CouponsActivity extends QxwzBaseActivity {

    private CouponsPresenter mPresenter;

    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;

    @AfterViews void onCreate() {
        CouponsView couponsView = new CouponsView(this, mView);
        mPresenter = new CouponsPresenter();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.coupon_title));
        mPresenter.attachView(couponsView);
        mPresenter.subscribe();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left) public void close(View v) {
        finish();
    }

    /**
     * Uses the same path as the Route annotation above, so the two strings must stay equal.
     */
    public static void startRouterActivity(Context context) {
        routerNavigation(context, ARouter.getInstance().build("/coupon/list"));
    }
}
