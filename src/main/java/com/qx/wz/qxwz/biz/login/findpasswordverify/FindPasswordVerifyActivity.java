/*
 * Hosts the password-recovery verification screen. It is opened through the router path
 * "/user/forgetpwd/verify" with a UserInfo extra. It builds a FindPasswordVerifyPresenter and a
 * FindPasswordVerifyView around that user, attaches them and calls subscribe, and detaches the
 * presenter when destroyed.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.utils.ObjectUtil;

/**
 *找回密码
 */
@RootLayout(R.layout.act_find_password_verify)
@Route(path = "/user/forgetpwd/verify", name = "找回密码")
public class FindPasswordVerifyActivity extends QxwzBaseActivity {

    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_center) TextView mTvTitle;
    @Autowired(name="userinfo") UserInfo mUserInfo;
    private FindPasswordVerifyPresenter mPresenter;
    private FindPasswordVerifyView mFindPasswordVerifyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);
    }

    @AfterViews
    void onCreate() {
        // Read before the view is built because FindPasswordVerifyView dereferences the user info
        // in its constructor; an intent without "userinfo" fails there.
        mUserInfo = getIntent().getParcelableExtra("userinfo");
        mPresenter = new FindPasswordVerifyPresenter();
        mFindPasswordVerifyView = new FindPasswordVerifyView(this, mView,mPresenter, mUserInfo);
        // attachView has to come before subscribe, since subscribe calls initViews on the attached
        // view.
        mPresenter.attachView(mFindPasswordVerifyView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvTitle.setText(mContext.getString(R.string.verify_getback_password));
    }

    @OnClick(R.id.tv_left)
    public void close(View view){
        this.finish();
    }

    @Override
    public void onDestroy() {
        // The null check skips detaching when the presenter was never created or has already been
        // cleared.
        if(ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    public static void startRouterActivity(Context ctx,UserInfo userInfo){
        // The path and the "userinfo" key match the @Route path and the @Autowired name, so the
        // opened activity receives this user.
        routerNavigation(ctx, ARouter.getInstance().build("/user/forgetpwd/verify").withParcelable("userinfo",userInfo));
    }
}
