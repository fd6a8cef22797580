/*
 * Hosts the password reset screen, whose layout comes from the RootLayout annotation. Once views
 * are bound, the AfterViews method builds the presenter and ResetPwdView, attaches the view to the
 * presenter and subscribes, which runs ResetPwdView.initViews.
 */
package com.qx.wz.qxwz.biz.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

@RootLayout(R.layout.act_reset_password)
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_center) TextView mTvTitle;
    private ResetPwdView mResetPwdView;
    private ResetPwdPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);
    }

    @AfterViews
    void onCreate() {
        mPresenter = new ResetPwdPresenter();
        mResetPwdView = new ResetPwdView(this, mView, mPresenter);
        // Must come before subscribe, since subscribe calls initViews on the attached view.
        mPresenter.attachView(mResetPwdView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is reapplied whenever the screen
        // comes back to the front.
        mTvTitle.setText(mContext.getString(R.string.reset_pwd));
    }

    @OnClick(R.id.tv_back)
    public void close(View view) {
        finish();
    }
}
