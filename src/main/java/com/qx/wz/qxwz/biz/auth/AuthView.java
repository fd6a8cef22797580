/*
 * Renders a user's real-name authentication page and routes its actions to the presenter or to the
 * apply and change screens. The presenter pushes profile fields through the setters and hands the
 * AuthData to handleAuthBtnStr. That method resets and refills the shared state fields (label
 * text, color, clickability, eventType, eventTypeCancle, eventTypeRetry) by user type and audit
 * status, then picks a failure dialog from that same state. The click handlers and dialog
 * callbacks read those fields to choose a presenter call, so they act as intended only after
 * handleAuthBtnStr has run. Presenter callbacks then open the next screen or finish the hosting
 * activity.
 */
package com.qx.wz.qxwz.biz.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.auth.apply.company.CompanyApplyActivity;
import com.qx.wz.qxwz.biz.auth.apply.person.PersonApplyActivity;
import com.qx.wz.qxwz.biz.auth.change.CompanyChangeActivity;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * 认证界面展示层
 */
public class AuthView extends AuthContract.View {
    /**
     * IDs 1 to 3 are stored in eventType and select what a tap on the status label does in
     * authRightCheckClick. IDs 10 to 13 are stored in eventTypeCancle and eventTypeRetry and
     * select the presenter call behind the cancel and retry buttons and the failure dialog.
     */
    private static final int MSG_GO_AUTH = 1; //去认证
    private static final int MSG_CHANGE_TOCOMPANY = 2;//变更企业账户
    private static final int MSG_CHANGE_COMPANY_INFO = 3;//企业账户实名认证信息变更
    private static final int MSG_PERSON_AUTH_CANCEL = 10;//个人实名认证取消
    private static final int MSG_AUTH_RETRY = 11;//认证重试
    private static final int MSG_COMPANY_AUTH_CHANGE_CANCEL = 12;// 企业变更取消
    private static final int MSG_COMPANY_AUTH_CHANGE_RETRY = 13; //企业变更重试
    /**
     * Receives the user actions from this view: auth retry, cancel, change cancel and
     * company-change check.
     */
    private AuthPresenter mAuthPresenter;
    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 真实姓名TextView
     */
    @BindView(R.id.real_name)
    TextView mTvRealName;

    /**
     * 用户头像ImageView
     */
    @BindView(R.id.iv_mine_icon)
    ImageView mIvMineIcon;

    /**
     * 用户类型TextView
     */
    @BindView(R.id.tv_mine_usertype)
    TextView mTvUserType;

    /**
     * 账号认证状态TextView
     */
    @BindView(R.id.tv_mine_certification)
    TextView mTvAuthState;

    /**
     * 账号认证状态对应操作TextView
     */
    @BindView(R.id.auth_right_check_tv)
    TextView mTvAuthCheck;
    /**
     * 账号认证状态对应操作 字符串
     */
    private String authButtonStr = null;
    /**
     * 账号认证状态对应操作 是否能点击
     */
    private boolean isClick = true;
    /**
     * 账号认证状态对应操作 文字颜色
     */
    private int colorId = R.color.blue_00A0E9;
    /**
     * 控制 账号认证状态对应操作点击响应 事件分发
     */
    private int eventType = 0;

    /**
     * 显示个人认证还是企业认证 布局控制
     **/
    @BindView(R.id.auth_user_info_ll)
    LinearLayout mLLAuthUserInfo;

    /**
     * 显示个人认证还是企业认证 布局控制
     **/
    @BindView(R.id.auth_company_info_ll)
    LinearLayout mLLAuthCompanyInfo;

    /**
     * 认证信息 用户名TextView
     */
    @BindView(R.id.tv_mine_user_name)
    TextView mTvUserName;

    /**
     * 认证信息 手机号TextView(个人认证)
     */
    @BindView(R.id.auth_phone)
    TextView mTvAuthPhone;

    /**
     * 认证信息 邮箱TextView(个人认证)
     */
    @BindView(R.id.auth_email)
    TextView mTvAuthEmail;

    /**
     * 认证信息 证件号码TextView
     */
    @BindView(R.id.auth_id)
    TextView mTvAuthId;

    /**
     * 认证信息 认证目的TextView
     */
    @BindView(R.id.auth_purpose)
    TextView mTvAuthPurpose;

    /**
     * 认证信息 企业别名TextView
     */
    @BindView(R.id.auth_company_nike)
    TextView mTvCompanyNike;

    /**
     * 认证信息 注册信息手机号码（企业认证专属）
     */
    @BindView(R.id.auth_company_phone)
    TextView mTvCompanyPhone;

    /**
     * 认证信息 注册信息电子邮箱（企业认证专属）
     */
    @BindView(R.id.auth_company_email)
    TextView mTvCompanyEmail;

    /**
     * 认证信息 认证信息联系人（企业认证专属）
     */
    @BindView(R.id.auth_company_linkman)
    TextView mTvCompanyLinkman;

    /**
     * 认证信息 认证信息企业名称（企业认证专属）
     */
    @BindView(R.id.auth_company_name)
    TextView mTvCompanyName;

    /**
     * 认证信息 营业执照号（企业认证专属）
     */
    @BindView(R.id.auth_company_licence_no)
    TextView mTvCompanyLincenceNo;

    /**
     * 认证信息 营业执照照片（企业认证专属）
     */
    @BindView(R.id.auth_company_update_licence)
    ImageView mTvCompanyLincenceUp;

    /**
     * 认证信息 认证目的（企业认证专属)
     */
    @BindView(R.id.auth_company_purpose)
    TextView mTvCompanyPurpose;

    /**
     * 下方按钮布局
     **/
    @BindView(R.id.ll_auth_btn)
    LinearLayout mLLAuthBtn;

    /**
     * 取消 btn
     **/
    @BindView(R.id.btn_auth_cancel)
    Button mBtnCancel;
    /**
     * 重试 btn
     **/
    @BindView(R.id.btn_auth_retry)
    Button mBtnRetry;

    /**
     * 取消 或者  重试的操作事件ID
     **/
    private int eventTypeCancle = 0;
    /**
     * Besides dispatch in authRightRetry, the value MSG_COMPANY_AUTH_CHANGE_RETRY switches both
     * the retry button and the dialog's positive button to the change-retry label.
     */
    private int eventTypeRetry = 0;
    /**
     * 当前用户实名认证信息 审核失败信息弹框提醒内容 记录
     */
    private String dialogTitleContent;
    /**
     * 认证不通过原因提示
     */
    @BindView(R.id.auth_fail_reason_ll)
    LinearLayout mLLAuthFailReason;
    /**
     * Filled by handleAuthFail with the message passed in.
     */
    @BindView(R.id.auth_fail_reason_tv)
    TextView mTvAuthFailReason;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param root    根视图渲染
     */
    public AuthView(Context context, View root, AuthPresenter presenter) {
        // The context serves for resources and as the host for navigation and dialogs; dialogs
        // appear only when it is an Activity, and finish() is called only when it is an
        // AuthRightActivity.
        mContext = context;
        mAuthPresenter = presenter;
        setView(root);
    }

    @Override
    void setRealName(String realName) {
        mTvRealName.setText(realName);
    }

    @Override
    void setUserIcon(@DrawableRes int iconId) {
        mIvMineIcon.setImageResource(iconId);
    }

    @Override
    void setUserType(String userType) {
        mTvUserType.setText(userType);
    }

    @Override
    void setAuthState(String authState) {
        mTvAuthState.setText(authState);
    }

    @Override
    void setAuthBtn(boolean isVisible, String strBtn, int colorId, boolean isEnable) {
        // Keeps the label text so the failure dialog title can embed it through the
        // auth_dialog_tips_title format; a later call before the dialog is built changes that
        // title.
        dialogTitleContent = strBtn;
        // The label is made visible whatever isVisible holds.
        mTvAuthCheck.setVisibility(View.VISIBLE);
        mTvAuthCheck.setText(strBtn);
        mTvAuthCheck.setTextColor(mContext.getResources().getColor(colorId));
        // handleAuthBtnStr passes isClick here, which it leaves true only for the go-auth,
        // upgrade-offer and company-change-offer states.
        mTvAuthCheck.setClickable(isEnable);
    }

    @Override
    void setCompanyNike(String nike) {
        mTvCompanyNike.setText(nike);
    }

    @Override
    void setCompanyPhone(String phone) {
        mTvCompanyPhone.setText(phone);
    }

    @Override
    void setCompanyEmail(String email) {
        mTvCompanyEmail.setText(email);
    }

    @Override
    void setCompanyLinkman(String linkman) {
        mTvCompanyLinkman.setText(linkman);
    }

    @Override
    void setCompanyName(String companyName) {
        mTvCompanyName.setText(companyName);
    }

    @Override
    void setCompanyLicenceNo(String licenceNo) {
        mTvCompanyLincenceNo.setText(licenceNo);
    }

    @Override
    void setCompanyLicenceImg(String url) {
        PicassoUtil.loadImgCropByWidth(url, mTvCompanyLincenceUp);
    }

    @Override
    void setUserName(String userName) {
        mTvUserName.setText(userName);
    }

    @Override
    void setUserPhone(String phone, int strId) {
        mTvAuthPhone.setText(phone);
    }

    @Override
    void setUserEmail(String email) {
        mTvAuthEmail.setText(email);
    }

    @Override
    void setUserId(String idNo) {
        mTvAuthId.setText(idNo);
    }

    @Override
    void setPurpose(String purposeContent, int purpose) {
        // A purpose of 0 writes to the personal-section field and any other value to the
        // company-section field, so only the section shown by setUserLayoutVis displays it.
        if (purpose == 0) {
            mTvAuthPurpose.setText(purposeContent);
        } else {
            mTvCompanyPurpose.setText(purposeContent);
        }
    }

    @Override
    void enableCancelBtn(int eventType) {
        // Stored so authRightCancel and handleFailedDialog can later tell which cancel applies.
        eventTypeCancle = eventType;
        mBtnCancel.setVisibility(View.VISIBLE);
    }

    @Override
    void enableRetryBtn(int eventType) {
        eventTypeRetry = eventType;
        // Example: companyAuth with an approved member whose upgrade failed passes 13 and gets the
        // change-retry label; the other callers here pass 11 and get the plain retry label.
        if (eventTypeRetry == MSG_COMPANY_AUTH_CHANGE_RETRY) {
            mBtnRetry.setText(mContext.getString(R.string.auth_right_appley_change_retry));
        } else {
            mBtnRetry.setText(mContext.getString(R.string.auth_right_retry));
        }
        mBtnRetry.setVisibility(View.VISIBLE);
    }

    @Override
    void setUserLayoutVis(boolean isUser) {
        // The two sections are mutually exclusive: after this call exactly one of them is visible.
        mLLAuthUserInfo.setVisibility(isUser ? View.VISIBLE : View.GONE);
        mLLAuthCompanyInfo.setVisibility(isUser ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleAuthFail(String msg) {
        // Shows the reason row and the bottom button row; which buttons inside that row appear
        // depends on earlier enableCancelBtn and enableRetryBtn calls.
        mLLAuthFailReason.setVisibility(View.VISIBLE);
        mLLAuthBtn.setVisibility(View.VISIBLE);
        mTvAuthFailReason.setText(msg);
    }

    @Override
    public void applyP2CSuccess(AuthData data) {
        if (data != null) {
            // Opens the company apply page with authtype 2; null data or a null member opens
            // nothing.
            doCompanyApplyPage(data.getMember(), 2);
        }
    }

    @Override
    public void retryAuthSuccess(AuthData data) {
        // Routes the result of a retry or upgrade request to the next screen; nothing happens when
        // data, member or summary is missing, or when no branch matches.
        if (data == null || !ObjectUtil.nonNull(data.getMember()) || !ObjectUtil.nonNull(data.getSummary())) {
            return;
        }
        AuthData.Summary summary = data.getSummary();
        AuthData.Member member = data.getMember();
        final int auditStatus = member.getAuditStatus();//审核状态
        final int userType = summary.getUserType();
        int upgradeStatus = member.getUpgradeStatus();
        if (userType == AuthConstant.MEMBER_TYPE_NO_AUTH) {
            //首次注册
            doPersonApplyPage(member);
            return;
        } else if (userType == AuthConstant.MEMBER_TYPE_PRRSON && auditStatus == AuthConstant.AUDIT_STATUS_UNAPPROVE) {
            //个人认证审核拒绝，跳转到个人认证申请页
            doPersonApplyPage(member);
            return;
        } else if (userType == AuthConstant.MEMBER_TYPE_PRRSON && auditStatus == AuthConstant.AUDIT_STATUS_APPROVE && (upgradeStatus != AuthConstant.UPGRADE_STATUS_FAIL && upgradeStatus != AuthConstant.UPGRADE_STATUS_GOING)) {
            // This branch and the next together cover an approved person whose upgrade status is
            // anything but GOING, and both open the company page as a person-to-company upgrade.
            // Example: an approved person with UPGRADE_STATUS_FAIL skips this branch, takes the
            // next and gets the same result; one with GOING matches no branch and stays here.
            doCompanyApplyPage(member, AuthConstant.AUTH_TYPE_P2C);
            return;
        } else if (userType == AuthConstant.MEMBER_TYPE_PRRSON && auditStatus == AuthConstant.AUDIT_STATUS_APPROVE && upgradeStatus == AuthConstant.UPGRADE_STATUS_FAIL) {
            doCompanyApplyPage(member, AuthConstant.AUTH_TYPE_P2C);
            return;

        } else if (userType == AuthConstant.MEMBER_TYPE_COMPANY && auditStatus == AuthConstant.AUDIT_STATUS_UNAPPROVE) {
            //企业认证（新申请）认证失败跳转到企业认证申请页
            doCompanyApplyPage(member, AuthConstant.AUTH_TYPE_COMPANY);
            return;
        } else if (userType == AuthConstant.MEMBER_TYPE_COMPANY && auditStatus == AuthConstant.AUDIT_STATUS_APPROVE) {
            // An approved company goes straight to the change screen without member data.
            CompanyChangeActivity.startRouterActivity(mContext);
            return;
        }
    }

    @Override
    public void showToast(RxException data) {
        if (ObjectUtil.nonNull(data)) {
            // Shows the exception's own message; a null exception shows nothing.
            AppToast.showToast(data.getMsg());
        }
    }

    public void cancelAuthSuccess(Boolean data) {
        // Closes the page only when the cancel succeeded and the host is an AuthRightActivity;
        // otherwise the view stays as is.
        if (data) {
            if (mContext instanceof AuthRightActivity) {
                ((AuthRightActivity) mContext).finish();
            }
        }
    }

    /**
     * Entry point that recomputes the label and the cancel/retry state from fresh AuthData; it
     * returns without any change when data, member or summary is null, leaving the previous label
     * and event IDs in place.
     */
    public void handleAuthBtnStr(AuthData data) {
        if (ObjectUtil.isNull(data) || ObjectUtil.isNull(data.getMember()) ||
                ObjectUtil.isNull(data.getSummary())) {
            return;
        }
        AuthData.Summary summary = data.getSummary();
        AuthData.Member member = data.getMember();
        final int userType = summary.getUserType();
        final int auditStatus = member.getAuditStatus();//审核状态
        final int upgradeStatus = member.getUpgradeStatus();//升级审核状态
        // Reset before branching so that a state the helpers do not set ends with no new label, no
        // click action and no cancel/retry event, instead of keeping values from the previous
        // call.
        authButtonStr = null;

        //1、设置按钮文字 2、点击事件 3、按钮颜色
        colorId = R.color.blue_00A0E9;
        isClick = false;
        eventType = 0;
        eventTypeRetry = 0;
        eventTypeCancle = 0;
        // A user with no auth type gets the go-auth label only while still in the REGISTER audit
        // status; other combinations keep the reset defaults.
        if (userType == AuthConstant.MEMBER_TYPE_NO_AUTH && auditStatus == AuthConstant.AUDIT_STATUS_REGISTER) {
            newRegisterUser();
        } else if (userType == AuthConstant.MEMBER_TYPE_PRRSON) {
            personAuth(auditStatus, upgradeStatus);
        } else if (userType == AuthConstant.MEMBER_TYPE_COMPANY) {
            companyAuth(auditStatus, upgradeStatus);
        }
        // A blank string means no branch set a label, and the label keeps whatever text it had.
        if (StringUtil.isNotBlank(authButtonStr)) {
            setAuthBtn(false, authButtonStr, colorId, isClick);
        }

        // Must run after the branch helpers, because it picks the dialog from the eventTypeCancle
        // and eventTypeRetry they just set.
        handleFailedDialog(data);
    }

    /**
     * 实名认证审核失败填写弹框提醒
     *
     * @param msg
     */
    public void showAuthFailedDialog(final String msg) {
        // The dialog needs an Activity that is not finishing; otherwise the method returns without
        // building it.
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        String negativeBtn;
        // Same label rule as enableRetryBtn, so the dialog's positive action reads like the retry
        // button.
        if (eventTypeRetry == MSG_COMPANY_AUTH_CHANGE_RETRY) {
            negativeBtn = mContext.getString(R.string.auth_right_appley_change_retry);
        } else {
            negativeBtn = mContext.getString(R.string.auth_right_retry);
        }
        // The title embeds dialogTitleContent, the status label text last given to setAuthBtn.
        String title = String.format(mContext.getString(R.string.auth_dialog_tips_title), dialogTitleContent);
        // Positive runs the same retry as the retry button and negative the same cancel as the
        // cancel button, so both dispatch on eventTypeRetry and eventTypeCancle.
        new CommonDialogFragment.Builder(mContext)
                .setTitle(title)
                .setBody(msg)
                .setNegative(mContext.getString(R.string.auth_right_cancel))
                .setPositive(negativeBtn)
                .setHasCloseIcon(true)
                .setHeightScale(0.3f)
                .setWidthScale(0.9f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        authRightRetry();
                    }

                    @Override
                    public void onNegativeClick() {
                        authRightCancel();
                    }

                    // Closing the dialog leaves the page and its state unchanged.
                    @Override
                    public void onCloseClick() {
                    }
                })
                .create();

    }

    /**
     * 实名认证审核失败填写弹框提醒
     *
     * @param msg
     */
    public void showAuthFailedDialogForRetry(final String msg) {
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        String negativeBtn;
        if (eventTypeRetry == MSG_COMPANY_AUTH_CHANGE_RETRY) {
            negativeBtn = mContext.getString(R.string.auth_right_appley_change_retry);
        } else {
            negativeBtn = mContext.getString(R.string.auth_right_retry);
        }
        String title = String.format(mContext.getString(R.string.auth_dialog_tips_title), dialogTitleContent);
        // Same as showAuthFailedDialog but no negative button is configured, for states that offer
        // retry without cancel; the negative callback still routes to authRightCancel, which does
        // nothing while eventTypeCancle is 0.
        new CommonDialogFragment.Builder(mContext)
                .setTitle(title)
                .setBody(msg)
                .setPositive(negativeBtn)
                .setHasCloseIcon(true)
                .setHeightScale(0.3f)
                .setWidthScale(0.9f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        authRightRetry();
                    }

                    @Override
                    public void onNegativeClick() {
                        authRightCancel();
                    }

                    @Override
                    public void onCloseClick() {
                    }
                })
                .create();

    }

    /**
     * 新注册用户 点击立即认证
     */
    private void newRegisterUser() {
        // The only state where a label tap opens the apply screen directly, through MSG_GO_AUTH.
        authButtonStr = mContext.getResources().getString(R.string.auth_go_certification);
        colorId = R.color.blue_00A0E9;
        isClick = true;
        eventType = MSG_GO_AUTH;
    }

    /**
     * summary.getUserType() == 0 的情况
     *
     * @param auditStatus
     * @param dataUserChangeType
     */
    private void personAuth(int auditStatus, int dataUserChangeType) {
        // For a personal user: checking gives a grey, inert label; rejected gives a red label plus
        // a retry button with MSG_AUTH_RETRY; approved lets the second parameter, the member's
        // upgrade status, choose between upgrade in progress, upgrade failed and offering the
        // upgrade.
        if (auditStatus == AuthConstant.AUDIT_STATUS_CHECKING) {
            //认证中
            authButtonStr = mContext.getResources().getString(R.string.auth_status_checking);
            colorId = R.color.gray_999999;
            isClick = false;

        } else if (auditStatus == AuthConstant.AUDIT_STATUS_UNAPPROVE) {
            authButtonStr = mContext.getResources().getString(R.string.auth_right_fail);
            colorId = R.color.red;
            isClick = false;
            enableRetryBtn(MSG_AUTH_RETRY);

        } else if (auditStatus == AuthConstant.AUDIT_STATUS_APPROVE) {
            if (dataUserChangeType == AuthConstant.UPGRADE_STATUS_GOING) {
                authButtonStr = mContext.getResources().getString(R.string.auth_right_change_going);
                colorId = R.color.gray_999999;
                isClick = false;

            } else if (dataUserChangeType == AuthConstant.UPGRADE_STATUS_FAIL) {
                //变更失败
                authButtonStr = mContext.getResources().getString(R.string.auth_right_change_fail);
                colorId = R.color.gray_999999;
                isClick = false;
                // A failed upgrade offers both cancel and retry; handleFailedDialog then sees 10
                // and 11 and shows the two-button dialog.
                enableCancelBtn(MSG_PERSON_AUTH_CANCEL);
                enableRetryBtn(MSG_AUTH_RETRY);
            } else {
                authButtonStr = mContext.getResources().getString(R.string.auth_right_change);
                colorId = R.color.blue_00A0E9;
                // In this state a tap calls retryAuth, whose success lands in retryAuthSuccess and
                // opens the company apply page as a person-to-company upgrade.
                isClick = true;
                //变更提交审核
                eventType = MSG_CHANGE_TOCOMPANY;
            }
        }
    }

    /**
     * summary.getUserType() == 1 的情况
     *
     * @param auditStatus
     * @param dataUserChangeType
     */
    private void companyAuth(int auditStatus, int dataUserChangeType) {
        // Company counterpart of personAuth with the same three audit statuses, but a failed
        // change uses the company IDs 12 and 13, and the tappable label submits a company info
        // change.
        if (auditStatus == AuthConstant.AUDIT_STATUS_CHECKING) {
            authButtonStr = mContext.getResources().getString(R.string.auth_right_change_going);
            colorId = R.color.gray_999999;
            isClick = false;

        } else if (auditStatus == AuthConstant.AUDIT_STATUS_UNAPPROVE) {
            //企业变更被拒绝，可重试
            authButtonStr = mContext.getResources().getString(R.string.auth_right_company_change_fail);
            colorId = R.color.red;
            isClick = false;
            // A rejected company audit gets the generic retry ID 11 and no cancel, so
            // handleFailedDialog shows the retry-only dialog; retry calls retryAuth, and
            // retryAuthSuccess then reopens the company apply page.
            enableRetryBtn(MSG_AUTH_RETRY);

        } else if (auditStatus == AuthConstant.AUDIT_STATUS_APPROVE) {
            if (dataUserChangeType == AuthConstant.UPGRADE_STATUS_GOING) {
                authButtonStr = mContext.getResources().getString(R.string.auth_right_company_change_going);
                colorId = R.color.gray_999999;
                isClick = false;

            } else if (dataUserChangeType == AuthConstant.UPGRADE_STATUS_FAIL) {
                //变更失败
                authButtonStr = mContext.getResources().getString(R.string.auth_right_change_fail);
                colorId = R.color.red;
                isClick = false;
                enableCancelBtn(MSG_COMPANY_AUTH_CHANGE_CANCEL);
                // With IDs 12 and 13 the retry button and dialog show the change-retry label,
                // retry calls checkCompanyChange and cancel calls cancelChangeAuth.
                enableRetryBtn(MSG_COMPANY_AUTH_CHANGE_RETRY);
            } else {
                //变更提交审核
                authButtonStr = mContext.getResources().getString(R.string.auth_company_right_change);
                colorId = R.color.blue_00A0E9;
                isClick = true;
                //变更提交审核
                eventType = MSG_CHANGE_COMPANY_INFO;
            }
        }
    }

    @OnClick(R.id.auth_right_check_tv)
    public void authRightCheckClick() {
        // eventType 0, the reset value, matches no case, so a tap in a non-actionable state does
        // nothing.
        switch (eventType) {
            case MSG_GO_AUTH://跳转认证页面
                AuthApplyActivity.startRouterActivity(mContext);
                break;
            case MSG_CHANGE_TOCOMPANY://立即升级
                mAuthPresenter.retryAuth();
                break;
            case MSG_CHANGE_COMPANY_INFO://提交变更申请
                mAuthPresenter.checkCompanyChange();
                break;
        }
    }

    @OnClick(R.id.btn_auth_cancel)
    public void authRightCancel() {
        // eventTypeCancle 0 means no cancel was offered, and nothing is called.
        if (eventTypeCancle == MSG_PERSON_AUTH_CANCEL) {
            //取消个人实名认证变更申请
            mAuthPresenter.cancelAuth();
        } else if (eventTypeCancle == MSG_COMPANY_AUTH_CHANGE_CANCEL) {
            mAuthPresenter.cancelChangeAuth();
        }
    }

    @OnClick(R.id.btn_auth_retry)
    public void authRightRetry() {
        // A retry ID of 0 does nothing; ID 13 re-checks the company change, whose success reaches
        // checkCompanyChangeSuccess, and ID 11 re-requests auth, whose success reaches
        // retryAuthSuccess.
        if (eventTypeRetry == MSG_COMPANY_AUTH_CHANGE_RETRY) {
            mAuthPresenter.checkCompanyChange();
        } else if (eventTypeRetry == MSG_AUTH_RETRY) {
            mAuthPresenter.retryAuth();
        }
    }

    @Override
    public void cancelChangeAuth(boolean data) {
        // Same close-on-success rule as cancelAuthSuccess, for cancelling a company change.
        if (data) {
            if (mContext instanceof AuthRightActivity) {
                ((AuthRightActivity) mContext).finish();
            }
        }
    }

    @Override
    public void checkCompanyChangeSuccess() {
        CompanyChangeActivity.startRouterActivity(mContext);
    }

    /**
     * 审核失败后Dialog提示
     *
     * @param data
     */
    private void handleFailedDialog(AuthData data) {
        if (data == null) {
            return;
        }
        AuthData.Member member = data.getMember();
        // Defaults to an empty message when the member is null, so this path never hands the
        // dialog a null body through that case.
        String failureMsg = "";
        if (ObjectUtil.nonNull(member)) {
            failureMsg = member.getAuditFailureMsg();
        }
        // Trace: cancel 10 with retry 11 (personal upgrade failed) or cancel 12 with retry 13
        // (company change failed) give the two-button dialog; retry 11 alone (audit rejected)
        // gives the retry-only dialog; any other pairing, including all zeros, shows no dialog.
        if (eventTypeCancle == MSG_PERSON_AUTH_CANCEL && eventTypeRetry == MSG_AUTH_RETRY) {
            showAuthFailedDialog(failureMsg);
        } else if (eventTypeCancle == MSG_COMPANY_AUTH_CHANGE_CANCEL && eventTypeRetry == MSG_COMPANY_AUTH_CHANGE_RETRY) {
            showAuthFailedDialog(failureMsg);
        } else if (eventTypeRetry == MSG_AUTH_RETRY) {
            showAuthFailedDialogForRetry(failureMsg);
        }
    }

    /**
     * Passes the member's name, mobile and both use fields under fixed extra keys, plus authtype
     * to mark the flow; a null member opens nothing.
     */
    private void doCompanyApplyPage(AuthData.Member member, int type) {
        if (ObjectUtil.isNull(member)) return;
        Intent intent = new Intent();
        intent.setClass(mContext, CompanyApplyActivity.class);
        intent.putExtra("key_name", member.getRealName());
        intent.putExtra("key_mobile", member.getMobile());
        intent.putExtra("key_custom_use", member.getCustomUse());
        intent.putExtra("key_use_key", member.getServiceUse());
        intent.putExtra("authtype", type);
        IntentUtil.startActivity(mContext, intent);
    }

    /**
     * Same extras as doCompanyApplyPage except authtype, which this screen does not receive.
     */
    private void doPersonApplyPage(AuthData.Member member) {
        if (ObjectUtil.isNull(member)) return;
        Intent intent = new Intent();
        intent.setClass(mContext, PersonApplyActivity.class);
        intent.putExtra("key_name", member.getRealName());
        intent.putExtra("key_mobile", member.getMobile());
        intent.putExtra("key_custom_use", member.getCustomUse());
        intent.putExtra("key_use_key", member.getServiceUse());
        IntentUtil.startActivity(mContext, intent);
    }

}
