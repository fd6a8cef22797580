/*
 * Shows the result screen of a personal or company authentication application. onCreate reads an
 * AuthResultRpc and an auth type from the launching intent and sets the title by type. It then
 * builds an AuthResultPresenter with that type and an AuthResultView around mView, attaches the
 * view, calls subscribe and passes the result on. The back key, the left title text and the return
 * button all go to the home page through RNJumpUtil, while the free-trial button calls
 * RNJumpUtil.goAllProduct.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.biz.auth.AuthConstant;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_auth_result)
public class AuthResultActivity extends QxwzBaseActivity {
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.view)
    View mView;


    private AuthResultContract.Presenter mPresenter;


    @AfterViews
    void onCreate() {
        mTvLeft.setVisibility(View.VISIBLE);
        // These defaults hold when there is no intent: no result is passed on, the presenter gets
        // auth type 0, and the title keeps whatever the layout gave it.
        AuthResultRpc authResultRpc = null;
        int authType = 0;
        if (getIntent() != null) {
            authResultRpc = getIntent().getParcelableExtra("authResultRpc");
            // 0 = personal authentication, anything else = company
            authType = getIntent().getIntExtra("auth_type", 0);
            if (authType == AuthConstant.AUTH_TYPE_PERSON) {
                mTvTitle.setText(getString(R.string.auth_person_apply_result));
            } else {
                mTvTitle.setText(getString(R.string.auth_company_apply_result));
            }
        }
        // attachView must come before subscribe, because subscribe only reaches the view when
        // mMvpView is set; in this order the view's images are set from authType.
        mPresenter = new AuthResultPresenter<AuthResultContract.View>(authType);
        AuthResultContract.View view = new AuthResultView(this, mView);
        mPresenter.attachView(view);
        mPresenter.subscribe();
        // A missing extra skips initAuthResult, so the tip and description keep their layout
        // texts.
        if (ObjectUtil.nonNull(authResultRpc)) {
            mPresenter.initAuthResult(authResultRpc);
        }
    }

    @OnClick({R.id.bt_return_homepage})
    public void gotoHomePage() {
        RNJumpUtil.goHomePage();
    }

    @Override
    public void onBackPressed() {
        gotoHomePage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_left})
    public void close(View view) {
        gotoHomePage();
    }

    @OnClick({R.id.btn_free_trial})
    public void goFreeTrial() {
        RNJumpUtil.goAllProduct();
    }
}
