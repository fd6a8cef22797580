/*
 * Shows the screen after a password change and sends the user back to the mine page signed out.
 * After views are bound, it hides the left title button, sets the title, and builds a presenter
 * and view pair. It attaches the view before subscribing, so the presenter's initView call reaches
 * it. Back presses go through the view's gotoHomeMinePage instead of the default finish. The
 * presenter is detached in onDestroy.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * @ClassName ModifyPwdResultActivity.java
 * @Description 修改密码成功页面
 */

@RootLayout(R.layout.act_modify_pwd_result)
@Route(path = "/modifypwd/result", name = "忘记密码成功页面")
public class ModifyPwdResultActivity extends QxwzBaseActivity {
    private ModifyPwdResultContract.Presenter mPresenter;
    private ModifyPwdResultView mModifyPwdResultView;

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    /**
     * Reads the bound fields, so it must run only after view binding has filled them.
     */
    @AfterViews
    void onCreate() {
        mTvLeft.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.modify_pwd_sucess_title));
        mPresenter = new ModifyPwdResultPresenter<>();
        mModifyPwdResultView = new ModifyPwdResultView(this, mView, mPresenter);
        // Attach must come before subscribe; subscribe calls initView only on an attached view.
        mPresenter.attachView(mModifyPwdResultView);
        mPresenter.subscribe();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; if setup did not run, a back press does nothing.
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(mModifyPwdResultView)) {
            mModifyPwdResultView.gotoHomeMinePage();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 用于外部路由跳转
     *
     * @param context 上下文
     */
    public static void startRouterActivity(Context context) {
        // Builds the same path as the @Route annotation above, so the two must stay in step.
        routerNavigation(context, ARouter.getInstance().build("/modifypwd/result"));
    }

}
