/*
 * Promotion page opened by the "/amb/qrcode" route. Once views are bound, it shows the back button
 * and title and wires a PromotionPresenter to a PromotionView over the bound root. It then
 * attaches and subscribes, which loads the doc config into the view and requests the referral
 * data. The back button finishes the activity, and onDestroy detaches and drops the presenter.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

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
 *******************************************************
 *@file PromotionActivity.java
 *@brief 王牌合伙人推广返佣页面
 ********************************************************
 */
@RootLayout(R.layout.act_promotion)
@Route(extras = 1000, name = "\u63a8\u5e7f\u8fd4\u4f63", path = "/amb/qrcode")
public class PromotionActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private PromotionView mPromotionView;
    private PromotionPresenter mPresenter;

    @AfterViews
    void onCreate() {
        mPresenter = new PromotionPresenter<>();
        mPromotionView = new PromotionView(this, mView, mPresenter);
        mPromotionView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.qx_parter_promotion_title));
        // Attach before subscribe: with no view attached, subscribe skips initView and
        // getPartnerReferral sends no request, because the request needs the view's context.
        mPresenter.attachView(mPromotionView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view){
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * method description 跳转到页面
     */
    public static void startRouterActivity(Context context) {
        // Builds the same path as the @Route annotation above; the two must stay equal for this
        // navigation to reach the page.
        routerNavigation(context, ARouter.getInstance().build("/amb/qrcode"));
    }
}
