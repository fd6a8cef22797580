/*
 * Hosts the recharge screen, reachable through the "/coffers/recharge" router path. Once the views
 * are bound, it builds a presenter and a view wrapper around the bound content view, then sets up
 * the title bar with a back arrow. It attaches the wrapper to the presenter before calling
 * subscribe, because subscribe does nothing unless the presenter already has a view. Both objects
 * are then registered as lifecycle observers of this activity.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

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
import com.qx.wz.view.RTextView;

@Route(path = "/coffers/recharge", extras = 1000, name = "充值")
@RootLayout(R.layout.act_recharge)
public class RechargeActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;

    private RechargePresenter mPresenter;
    private RechargeView mMainView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    RTextView mTvBack;

    @AfterViews
    void onCreate() {
        // The presenter is created first because the view wrapper's constructor needs it.
        mPresenter = new RechargePresenter<>();
        mMainView = new RechargeView(this, mView, mPresenter);
        mMainView.setProvider(this);
        //返回箭头
        mTvBack.setIconNormal(getDrawable(R.mipmap.arrow_left_white_press));
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.capitalaccount_recharge_title));

        mPresenter.attachView(mMainView);
        mPresenter.subscribe();

        getLifecycle().addObserver(mMainView);
        getLifecycle().addObserver(mPresenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bound to tv_left by the generated binding class, which routes clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_left})
    public void close(View v){
        finish();
    }

    public static void startRouterActivity(Context context){
        // The path built here must match the one in the @Route annotation, or navigation will not
        // reach this activity.
        routerNavigation(context, ARouter.getInstance().build("/coffers/recharge"));

    }

}
