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
import com.qx.wz.qxwz.bean.UserInfo;

/**
 * Hosts the find-password verification screen. Setup reads the UserInfo handed over under
 * "user_info", builds the presenter and FindPasswordVerifyView with it, attaches the view and
 * calls subscribe. The title is set in onResume and the left title button closes the screen.
 */
@RootLayout(R.layout.act_find_password_verify)
public class FindPasswordVerifyActivity extends BaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    private FindPasswordVerifyPresenter mPresenter;
    private FindPasswordVerifyView mFindPasswordVerifyView;
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);//状态栏背景  白色
    }

    @AfterViews
    void onCreate() {
        // getSerializableExtra returns null when the extra is missing, and that null is passed to
        // the view without a check.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        mPresenter = new FindPasswordVerifyPresenter();
        mFindPasswordVerifyView = new FindPasswordVerifyView(this, mView, mPresenter, mUserInfo);
        mPresenter.attachView(mFindPasswordVerifyView);
        // subscribe runs initViews on the view attached one line above, so the order must stay.
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the title in onResume reapplies it each time the screen returns to the
        // foreground.
        mTvTitle.setText(mContext.getString(R.string.verify_getback_password));
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
            finish();
    }
}
