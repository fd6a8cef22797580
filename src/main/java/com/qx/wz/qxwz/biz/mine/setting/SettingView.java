/*
 * Owns the widgets of the settings screen and turns presenter updates into visibility changes,
 * while its click handlers open other screens or dialogs. The constructor binds the fields to the
 * given root view through setView, so every widget method assumes that view contains all the bound
 * ids. Logging out goes through a confirmation dialog whose confirm action calls the presenter's
 * loginOut. The presenter then posts the EventLogout that closes the activity.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.qx.wz.buildinfo.BuildUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.about.AboutActivity;
import com.qx.wz.qxwz.biz.common.view.ConfirmDialog;
import com.qx.wz.qxwz.biz.mine.view.MineHorizontalItemView;
import com.qx.wz.qxwz.biz.security.ScySettingActivity;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;

public class SettingView extends SettingContract.View {
    private static final String TAG = "SettingView";

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.mhiv_about)
    MineHorizontalItemView mMhivAbout;
    @BindView(R.id.mhiv_cancel_account)
    MineHorizontalItemView mCancelAccount;
    @BindView(R.id.mhiv_securysetting)
    MineHorizontalItemView mMhivSecurySetting;

    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    private SettingPresenter mPresenter;

    public SettingView(Context context, View view, SettingPresenter presenter) {
        // The context is used for the title string, for starting activities and for showing
        // dialogs, so it should be the hosting activity.
        this.mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.item_horizontal_setting));
    }

    @Override
    void updateAboutView(boolean isShowWarning) {
        mMhivAbout.setRedPointVisible(isShowWarning);
    }

    @Override
    void updateSecurySettingView(boolean isShowWarning) {
        mMhivSecurySetting.setSecurityWarningVisible(isShowWarning);
    }
    @Override
    void updateLogoutView(boolean isShow) {
        // INVISIBLE rather than GONE keeps the space of the hidden logout text and cancel-account
        // row, so the layout does not shift when login state changes.
        if (isShow) {
            mTvLogout.setVisibility(View.VISIBLE);
            mCancelAccount.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.INVISIBLE);
            mCancelAccount.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 进入安全设置界面
     */
    @OnClick(R.id.mhiv_securysetting)
    public void goSecurySetting() {
        ScySettingActivity.startRouterActivity(mContext);
    }


    /**
     * 注销账号（需要去PC端注销）
     */
    @OnClick(R.id.mhiv_cancel_account)
    public void cancelAccount() {
        // Account cancellation is not performed in the app; this only shows a text dialog
        // describing the steps on the website.
        DialogUtil.dialog("您可登陆我们官网PC端进行注销操作，操作步骤：\n" + "登录官网-->用户信息-->安全设置-->注销账号", mContext);

    }

    /**
     * 进入关于界面
     */
    @OnClick(R.id.mhiv_about)
    public void goAbout() {
        IntentUtil.startActivity(mContext, AboutActivity.class);
    }

    @OnLongClick(R.id.mhiv_about)
    public boolean showBuildInfo() {
        // Returning true consumes the long click, so the same press does not also open the about
        // screen.
        BuildUtil.printBuidInfos();
        return true;
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tv_logout)
    public void logout() {
        Logger.d("logout");

        // The confirm dialog needs an Activity. With any other context the tap only logs and
        // nothing else happens.
        if(ObjectUtil.nonNull(mContext) && mContext instanceof  Activity)
            ConfirmDialog.with((Activity) mContext).listener(new ConfirmDialog.AListener() {
                @Override
                public boolean onSure() {
                    if(ObjectUtil.nonNull(mPresenter))
                        mPresenter.loginOut();
                    return false;
                }
            }).show();
    }
}
