/*
 * Hosts the redeem-code screen reached through the router path "/redeem/list". Once the views are
 * bound, it sets up the title bar, builds a RedeemsView over the bound root view and a
 * RedeemsPresenter, then attaches the view before subscribing. The back text finishes the screen
 * and the right icon asks the presenter for tips, so both clicks depend on onCreate having run
 * first.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@Route(path = "/redeem/list", name = "兑换码", extras = 1000)
@RootLayout(R.layout.act_redeems)
public class RedeemsActivity extends QxwzBaseActivity {

    private RedeemsPresenter mPresenter;

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @AfterViews
    void onCreate() {
        RedeemsView view = new RedeemsView(this, mView);
        mPresenter = new RedeemsPresenter();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.redeem_title));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_redeem_tips);
        // Attaching must come before subscribe, because subscribe hands the presenter to the view
        // only when one is attached.
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.iv_right)
    public void showTips(View view) {
        mPresenter.getRedeemTips();
    }

    public static void startRouterActivity(Context context) {
        // Uses the same path as the @Route annotation, so changing one without the other breaks
        // navigation to this screen.
        routerNavigation(context, ARouter.getInstance().build("/redeem/list"));
    }
}
