/*
 * Presents the password-change result page and ends it by signing out and opening the mine page.
 * The constructor stores the presenter and passes the activity's root view to setView. A tap on
 * the return button asks the presenter for a server logout. Both the success and failure callbacks
 * then call gotoHomeMinePage, so the user leaves the page whatever the server answers. initView
 * and showAuthResult have empty bodies.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;

/**
 * @ClassName ModifyPwdResultView.java
 * @Description 修改密码成功页面视图
 */
public class ModifyPwdResultView extends ModifyPwdResultContract.View {
    /**
     * May be null; doEventForGoMinePage then skips the server request.
     */
    private ModifyPwdResultContract.Presenter mPresenter;

    @BindView(R.id.result_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_result_icon)
    ImageView mIvResultIcon;

    public ModifyPwdResultView(Context context, View mView, ModifyPwdResultContract.Presenter presenter) {
        mContext = context;
        this.mPresenter = presenter;
        // The root view passed in is the activity's view whose child ids the generated binding
        // looks up.
        setView(mView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void showAuthResult(boolean bAuthSuccess) {
    }

    @Override
    public void loginOutFail(RxException e) {
        // Failure is handled like success: the local login is still cleared and navigation
        // proceeds.
        gotoHomeMinePage();
    }

    @Override
    public void loginOutSuccess() {
        gotoHomeMinePage();
    }

    /**
     * 跳转到我的页面
     */
    @OnClick(R.id.bt_return_mine_page)
    public void doEventForGoMinePage() {
        // With a presenter, navigation waits for the server reply; without one, it clears the
        // local login and leaves at once.
        if(ObjectUtil.nonNull(mPresenter)) {
            mPresenter.loginOut();
        } else {
            gotoHomeMinePage();
        }
    }

    /**
     * 清除登录状态并跳转到我的页面
     */
    public void gotoHomeMinePage() {
        // Local login state is cleared before the jump, so the mine page opens signed out.
        LoginUtil.loginOut();
        RNJumpUtil.goMine();
    }
}
