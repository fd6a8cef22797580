/*
 * Shows the capital-account screen registered under the router path "/coffers/home". Once views
 * are bound, it builds a presenter and a CapitalAccountMainView around the bound root view,
 * attaches the view to the presenter and registers both as lifecycle observers. Each onResume
 * reads the optional "WHEREFROM" extra and asks the presenter for the balance, so the figures are
 * fetched again whenever the screen returns to the front. The back arrow and the back key both go
 * through goMainOrClose.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.RTextView;

@Route(path = "/coffers/home", name = "我的账户", extras = 1000)
@RootLayout(R.layout.act_capitalaccount)
public class CapitalAccountMainActivity extends QxwzBaseActivity {
    private CapitalAccountMainPresenter mPresenter;
    private String mWhereFrom;

    @BindView(R.id.tv_left)
    RTextView mTvLeft;
    @BindView(R.id.rl_ds_msg)
    RelativeLayout mRlDsMsg;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.view)
    View mView;
    private CapitalAccountMainView mMainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.color_mine_head_bg_start);
    }
    @AfterViews
    void onCreate() {

        mPresenter = new CapitalAccountMainPresenter();
        mMainView = new CapitalAccountMainView(this, mView, mPresenter);
        mMainView.setProvider(this);
        mTvLeft.setIconNormal(getDrawable(R.mipmap.arrow_left_white_press));
        mTvLeft.setVisibility(View.VISIBLE);
        mRlDsMsg.setVisibility(View.GONE);
        mTvTitle.setText(mContext.getString(R.string.capitalaccount_my_account));
        mPresenter.attachView(mMainView);
        mPresenter.subscribe();
        getLifecycle().addObserver(mMainView);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read on every resume, so goMainOrClose sees the extra of the current
        // intent. The null check skips the fetch if the presenter has not been built yet.
        mWhereFrom = getIntent().getStringExtra("WHEREFROM");
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getCapitalAccountBalance();
        }
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        goMainOrClose();
    }

    public static void startRouterActivity(Context context) {
        routerNavigation(context, ARouter.getInstance().build("/coffers/home"));
    }

    public static void startRouterActivity(Context context, String whereFrom) {
        routerNavigation(context, ARouter.getInstance().build("/coffers/home").withString("WHEREFROM", whereFrom));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed through goMainOrClose. Every key, the back key included, is
        // then passed to the superclass, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMainOrClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goMainOrClose() {
        // The match ignores case, so "WhereFrom_GroupBuy" also calls RNJumpUtil.goHomePage(). A
        // null, blank or other value falls to finish().
        if (StringUtil.isNotBlank(mWhereFrom) && "wherefrom_groupbuy".equalsIgnoreCase(mWhereFrom)) {
            RNJumpUtil.goHomePage();
        } else {
            finish();
        }
    }
}
