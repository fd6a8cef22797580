/*
 * Displays the account's security state and routes the user to the matching edit screens.
 * dealScyInfoResult fills the name, user type, certification text, safety-level bar, and the
 * phone, email and auth rows from a MineData, and keeps it in mScyInfo. The row click handlers
 * read that cached copy to choose a destination, so phone, email and auth taps do nothing until a
 * result has arrived. initViews builds the clickable subtitle under the auth row, and the password
 * row needs no data.
 */
package com.qx.wz.qxwz.biz.security;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.biz.auth.AuthRightActivity;
import com.qx.wz.qxwz.biz.auth.AuthUtil;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.security.bindemail.SysBindEmailActivity;
import com.qx.wz.qxwz.biz.security.bindphone.ScyBindPhoneActivity;
import com.qx.wz.qxwz.biz.security.bindphone.ScySmsVerifyActivity;
import com.qx.wz.qxwz.biz.security.resetpwd.ScyPwdResetActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScySettingView extends ScySettingContract.View {
    @BindView(R.id.iv_scy_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_scy_certification)
    TextView mTvCert;
    @BindView(R.id.tv_scy_auth)
    TextView mTvAuth;
    @BindView(R.id.tv_scy_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_scy_email)
    TextView mTvEmail;
    @BindView(R.id.tv_auth_sutitle)
    TextView mTvAuthSubTitle;
    @BindView(R.id.tv_scy_usertype)
    TextView mTvUserType;
    @BindView(R.id.tv_scy_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;
    @BindView(R.id.tv_email_title)
    TextView mTvEmailTitle;
    @BindView(R.id.iv_email_warning)
    ImageView mIvEmailWarning;
    @BindView(R.id.iv_auth_warning)
    ImageView mIvAuthWarning;
    @BindView(R.id.pb_scy_level)
    ProgressBar mPbScyLevel;

    /**
     * Latest non-null result from dealScyInfoResult; null until the first fetch succeeds.
     */
    private MineData mScyInfo;
    private ScySettingPresenter mPresenter;

    @OnClick(R.id.ll_scy_pwd)
    public void scyPassClick() {
        IntentUtil.startActivity(mContext, ScyPwdResetActivity.class);
    }

    @OnClick(R.id.ll_scy_phone)
    public void scyPhoneClick() {
        if (ObjectUtil.nonNull(mScyInfo)) {
            // 0 selects the phone flow; the bound flag decides between verifying the existing
            // number and binding a new one.
            gotoPhoneOrEmailModify(0, mScyInfo.isHasBindPhone());
        }

    }

    @OnClick(R.id.ll_scy_email)
    public void scyEmailClick() {
        if (ObjectUtil.nonNull(mScyInfo)) {
            // 1 selects the email flow.
            gotoPhoneOrEmailModify(1, mScyInfo.isHasBindEmail());
        }
    }

    @OnClick(R.id.ll_scy_auth)
    public void scyAuthClick() {
        if (ObjectUtil.nonNull(mScyInfo)) {
            // Same code groups as handleAuthInfo: 1 and 5 show the apply action and lead to
            // AuthApplyActivity, 2 to 4 show the view action and lead to AuthRightActivity, and
            // any other code does nothing.
            switch (mScyInfo.getAuth()) {
                case 1:
                case 5:
                    IntentUtil.startActivity(mContext, AuthApplyActivity.class);
                    break;
                case 2:
                case 3:
                case 4:
                    IntentUtil.startActivity(mContext, AuthRightActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转页面
     *
     * @param target 0 手机，1 邮箱
     */
    private void gotoPhoneOrEmailModify(int target, boolean isScyBinded) {
        // If nothing is bound yet, both targets open ScyBindPhoneActivity with the target and
        // action type 1. If already bound, an email change goes straight to SysBindEmailActivity
        // only when an email exists and no mobile is set. Every other bound case, such as changing
        // the email of an account that has a phone, first opens ScySmsVerifyActivity with the
        // stored mobile and the target.
        if (isScyBinded) {
            if (target == 1 && ObjectUtil.nonNull(mScyInfo) && ObjectUtil.nonNull(mScyInfo.getEmail())
                    && StringUtil.isBlank(mScyInfo.getMobile())) {
                SysBindEmailActivity.startRouterActivity(mContext, mScyInfo.getEmail(), target);
            } else {
                Intent intent = new Intent(mContext, ScySmsVerifyActivity.class);
                intent.putExtra("key_scy_mobile", mScyInfo.getMobile());
                intent.putExtra("key_scy_aim", target);
                IntentUtil.startActivity(mContext, intent);
            }
        } else {
            Intent intent = new Intent(mContext, ScyBindPhoneActivity.class);
            intent.putExtra("key_scy_aim", target);
            intent.putExtra("key_scy_action_type", 1);
            IntentUtil.startActivity(mContext, intent);
        }
    }

    /**
     * The view passed in is the activity's bound root view, handed on to setView.
     */
    public ScySettingView(Context context, View view, ScySettingPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initViews() {
        initAuthSubTitleView();

    }

    /**
     * Appends the plain lead-in text, then the link text wrapped in a span covering all of it, so
     * the two read as one line with only the second part clickable. Because it appends, running it
     * twice would repeat both texts.
     */
    private void initAuthSubTitleView() {
        SpannableString spanStr = new SpannableString(mContext.getString(R.string.scy_setting_auth_more_right));
        ClickableSpan clickableSpan = new QxClickSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://m.provider.example/user-rights.html?embed=app");
                IntentUtil.startActivity(mContext, intent);
                // Clears the TextView's highlight color so the tapped link is not left tinted.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        spanStr.setSpan(clickableSpan, 0, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAuthSubTitle.append(mContext.getString(R.string.scy_setting_auth_more_right_sub));
        mTvAuthSubTitle.append(spanStr);
        // Without LinkMovementMethod the TextView does not pass touches to the span, so onClick
        // would never run.
        mTvAuthSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void dealScyInfoResult(MineData scyInfo) {
        // A null result is ignored, leaving the previous data and the cached mScyInfo in place.
        if (scyInfo == null) {
            return;
        }
        mScyInfo = scyInfo;
        int userType = scyInfo.getUserType();
        mIvIcon.setImageResource(AuthUtil.getIconResByuserType(userType));
        mTvUserName.setText(scyInfo.getUserName());
        mTvUserType.setText(scyInfo.getUserTypeStr());
        mTvCert.setText(scyInfo.getAuthStr());
        setAuthLevelProgress(scyInfo.getSafetyLevel());
        // A bound email hides the warning icon, offers modify and shows the address in the title;
        // an unbound email shows the warning and offers bind. The phone row below follows the same
        // rule but has no warning icon.
        if (scyInfo.isHasBindEmail()) {
            mIvEmailWarning.setVisibility(View.GONE);
            mTvEmail.setText(mContext.getString(R.string.scy_setting_action_modify));
            mTvEmailTitle.setText(String.format(mContext.getString(R.string.scy_setting_bind_email_sub_title), scyInfo.getEmail()));
        } else {
            mIvEmailWarning.setVisibility(View.VISIBLE);
            mTvEmail.setText(mContext.getString(R.string.scy_setting_action_bind));
            mTvEmailTitle.setText(mContext.getString(R.string.scy_setting_bind_email));
        }
        if (scyInfo.isHasBindPhone()) {
            mTvPhone.setText(mContext.getString(R.string.scy_setting_action_modify));
            mTvPhoneTitle.setText(String.format(mContext.getString(R.string.scy_setting_bind_phone_sub_title), scyInfo.getMobile()));
        } else {
            mTvPhone.setText(mContext.getString(R.string.scy_setting_action_bind));
            mTvPhoneTitle.setText(mContext.getString(R.string.scy_setting_bind_phone));
        }
        int auth = scyInfo.getAuth();
        handleAuthInfo(auth);

    }

    private void handleAuthInfo(int auth) {
        // Codes outside 1 to 5 leave the warning icon and action text as they were.
        switch (auth) {
            case 1:
            case 5:
                mIvAuthWarning.setVisibility(View.VISIBLE);
                mTvAuth.setText(mContext.getString(R.string.auth_action_auth));
                break;
            case 2:
            case 3:
            case 4:
                mIvAuthWarning.setVisibility(View.GONE);
                mTvAuth.setText(mContext.getString(R.string.auth_action_view));
                break;
            default:
                break;
        }
    }

    /**
     * 设置安全等级进度条
     *
     * @param level
     */
    private void setAuthLevelProgress(String level) {
        // Matching is case-insensitive: strong sets 98, average 70 and weak 25; a blank or unknown
        // level leaves the bar at its current progress.
        if (StringUtil.isBlank(level)) {
            return;
        }
        if (level.equalsIgnoreCase("strong")) {
            mPbScyLevel.setProgress(98);
        } else if (level.equalsIgnoreCase("average")) {
            mPbScyLevel.setProgress(70);
        } else if (level.equalsIgnoreCase("weak")) {
            mPbScyLevel.setProgress(25);
        }
    }


}
