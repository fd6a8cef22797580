/*
 * Hosts the password-change screen. Once the views are bound, it creates the presenter and the
 * ScyPwdResetView over mView, attaches the view, then subscribes. It shows a forgot-password
 * action on the right of the title bar. Each resume shows the left button and sets the title
 * again. The left button closes the screen, and the right one opens FindPasswordActivity.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.login.findpassword.FindPasswordActivity;

@RootLayout(R.layout.act_scy_reset_pwd)
public class ScyPwdResetActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ScyPwdResetView mResetPwdView;
    private ScyPwdResetPresenter mPresenter;

    @AfterViews
    void onCreate() {
        mPresenter = new ScyPwdResetPresenter();
        mResetPwdView = new ScyPwdResetView(this, mView, mPresenter);
        // Must come before subscribe, because the presenter's subscribe calls
        // mMvpView.initViews().
        mPresenter.attachView(mResetPwdView);
        mPresenter.subscribe();

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(mContext.getString(R.string.login_forget_pwd));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.reset_pwd));
    }

    @OnClick({R.id.tv_left})
    public void close(View v) {
        this.finish();
    }

    @OnClick({R.id.tv_right})
    public void doForgetPwd(View v){
        FindPasswordActivity.startRouterActivity(getContext());
    }
}
