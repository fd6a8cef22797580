/*
 * Hosts the find-password screen. Once the layout named by @RootLayout is inflated and fields are
 * bound, the @AfterViews method builds the presenter and FindPasswordView, attaches the view and
 * then calls subscribe, which runs initViews. The left title button closes the screen.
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

@RootLayout(R.layout.act_find_password)
public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    private FindPasswordPresenter mPresenter;
    private FindPasswordView mFindPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar background before any view setup runs.
        setTranslucentStatus(R.color.white);//状态栏背景  白色
    }

    @AfterViews
    void onCreate() {
        mTvTitle.setText(mContext.getString(R.string.login_forget_password));
        mPresenter = new FindPasswordPresenter();
        mFindPasswordView = new FindPasswordView(this, mView, mPresenter);
        // attachView must come before subscribe, because subscribe calls initViews on the attached
        // view.
        mPresenter.attachView(mFindPasswordView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }
}
