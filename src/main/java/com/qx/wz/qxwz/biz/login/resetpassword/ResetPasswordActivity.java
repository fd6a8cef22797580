/*
 * Hosts the password reset screen. It builds a ResetPwdPresenter and a ResetPwdView over the bound
 * root view, attaches the view and starts the presenter so the view's initViews runs. The back
 * control finishes the activity, and the title is set again on every resume.
 */
package com.qx.wz.qxwz.biz.login.resetpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@RootLayout(R.layout.act_reset_password)
public class ResetPasswordActivity extends QxwzBaseActivity {

    private ResetPwdPresenter mPresenter;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private ResetPwdView mResetPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the status bar tint is set here. Presenter wiring waits for the annotated
        // onCreate() below, which uses the bound mView.
        setTranslucentStatus(R.color.white);
    }

    @AfterViews
    void onCreate() {
        mPresenter = new ResetPwdPresenter();
        mResetPwdView = new ResetPwdView(this, mView, mPresenter);
        // attachView comes before subscribe because subscribe calls initViews on the attached
        // view.
        mPresenter.attachView(mResetPwdView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvTitle.setText(mContext.getString(R.string.reset_pwd));
    }
}
