/*
 * Shows the screen after a successful registration: it hides the back button, shows a rights link
 * at the top right, and wires a presenter to a view that fills in the success text from a
 * RegisterGuideRpc passed in the launching intent. The return button closes the screen, while the
 * apply button opens AuthApplyActivity and then closes this one.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.RegisterGuideRpc;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;

@RootLayout(R.layout.act_register_success)
public class RegisterSuccessActivity extends QxwzBaseActivity{

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.bt_return_homepage)
    Button mBtnGoHome;
    private RegisterSuccessContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls attachView before subscribe, because subscribe only calls initView when a view is
     * attached. The guide is passed last, and a missing intent or extra leaves it null, which the
     * presenter skips.
     */
    @AfterViews
    void onCreate() {
        mTvBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.auth_right_profit);
        mPresenter = new RegisterSuccessPresenter();
        RegisterSuccessView view = new RegisterSuccessView(this, mView, mPresenter);
        mPresenter.attachView(view);
        mPresenter.subscribe();
        RegisterGuideRpc registerguiderpc = null;
        Intent intent = getIntent();
        if (intent != null) {
            registerguiderpc = intent.getParcelableExtra("registerguiderpc");
        }
        mPresenter.initRegisterGuide(registerguiderpc);
    }

    @OnClick(R.id.bt_return_homepage)
    public void goHome(View view) {
        finish();
    }
    /**
     * Calls finish after starting AuthApplyActivity, so going back from that screen does not
     * return here.
     */
    @OnClick(R.id.bt_auth_apply)
    public void authApply(){
        IntentUtil.startActivity(mContext, AuthApplyActivity.class);
        finish();
    }

    @OnClick(R.id.tv_right)
    public void goAuthRight(View view) {
        WebViewActivity.startRouterActivity(RegisterSuccessActivity.this, "/user-rights.html");
    }
}
