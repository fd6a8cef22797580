/*
 * Drives a partner application screen whose content depends on the account state in AuthData.
 * initAuthView stores the data and passes it to viewControllner. viewControllner draws a two-step
 * progress marker, may show a dialog whose button finishes the activity, and otherwise shows one
 * of three panels: an in-audit fragment, an apply-open fragment, or the real-name form. The form
 * asks the presenter for the service-use list and an image captcha, and hides inputs for contact
 * details the member already has. applyPersonAuth then checks the fields in a fixed order and
 * sends a parameter map to the presenter. mTempAuthData, mServiceUse and the tag on mTvServiceUse
 * carry state between the presenter callbacks, the picker and the submit handler.
 */
package com.qx.wz.qxwz.biz.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.partner.applyopen.ApplyOpenFragment;
import com.qx.wz.qxwz.biz.partner.inauth.InAuthFragment;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.SpannableBuilder;
import com.sobot.chat.utils.ScreenUtils;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound with ButterKnife annotations; mContext is an inherited field that the
 * constructor assigns.
 */
public class ApplyPartnerView extends ApplyPartnerContract.View {

    @BindView(R.id.tv_apply_realname_auth)
    TextView mTvApplyRealnameAuth;
    @BindView(R.id.tv_apply_open)
    TextView mTvApplyOpen;
    @BindView(R.id.iv_apply_realname_auth)
    ImageView mIvApplyRealnameAuth;
    @BindView(R.id.iv_apply_open)
    ImageView mIvApplyOpen;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.iv_verify_img)
    ImageView mIvVerifyGet;
    @BindView(R.id.tv_apply_partner_tips)
    TextView mTvApplyPartnerTips;
    @BindView(R.id.tv_fwtk)
    TextView mTvFwtk;
    @BindView(R.id.et_mobile)
    REditText mEtMobile;
    @BindView(R.id.et_custom_use)
    REditText mEtCustomUse;
    @BindView(R.id.et_email)
    REditText mEtEmail;
    @BindView(R.id.et_id)
    REditText mEtId;
    @BindView(R.id.et_verify_img)
    REditText mEtImgVerify;
    @BindView(R.id.tv_service_purpose)
    TextView mTvServiceUse;
    @BindView(R.id.ll_apply_auth)
    LinearLayout mLlApplyAuth;
    @BindView(R.id.ll_in_auth)
    LinearLayout mLlInAuth;
    @BindView(R.id.ll_apply_open)
    LinearLayout mLlApplyOpen;
    @BindView(R.id.et_person_name)
    REditText mEtName;
    @BindView(R.id.tv_get_email_verify)
    TextView mTvEmailVerifyGet;
    @BindView(R.id.ll_et_mobile)
    ViewGroup mLLEtMobile;
    @BindView(R.id.mobile_common_line)
    View mMobileCommonLine;
    @BindView(R.id.ll_et_email)
    ViewGroup mLLEtEmail;
    @BindView(R.id.email_common_line)
    View mEmailCommonLine;
    @BindView(R.id.rl_img_verify)
    ViewGroup mRlImgVerify;
    @BindView(R.id.img_verify_common_line)
    View mImgVerifyCommonLine;
    @BindView(R.id.rl_email_verify)
    ViewGroup mRlEmailVerify;
    @BindView(R.id.email_verify_common_line)
    View mEmailVerifyCommonLine;
    @BindView(R.id.et_email_verify)
    REditText mEtEmailVerify;

    /**
     * Root view passed in at construction; its background color is switched for each panel.
     */
    private View mView;
    private ApplyOpenFragment mApplyOpenFragment;
    private InAuthFragment mInAuthFragment;
    private ApplyPartnerContract.Presenter mPresenter;
    /**
     * Cached service-use list. While it is null, tapping the service-use field fetches the list
     * instead of opening the picker.
     */
    private ServiceUse mServiceUse;
    /**
     * Last AuthData passed to initAuthView, stored even when it is null or has no member, in which
     * case applyPersonAuth returns without doing anything.
     */
    private AuthData mTempAuthData;

    /**
     * mContext and mPresenter are assigned before setView(view) runs, so the context and presenter
     * are already set when it executes.
     */
    public ApplyPartnerView(Context context, View view, ApplyPartnerContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        mView = view;
        setView(view);
    }

    /**
     * Does nothing for any position.
     */
    @Override
    public void pageShow(int position) {

    }

    /**
     * Each field is read only when its widget and text are non-null; otherwise its value stays
     * null and is passed as null to the presenter. A blank email or image code shows a toast and
     * stops before any request is made.
     */
    @OnClick(R.id.tv_get_email_verify)
    public void getEmailVerify() {
        boolean isEmailNotNull = ObjectUtil.nonNull(mEtEmail) && ObjectUtil.nonNull(mEtEmail.getText());
        boolean isImgVerifyNotNull = ObjectUtil.nonNull(mEtImgVerify) && ObjectUtil.nonNull(mEtImgVerify.getText());

        String email = null;
        String imgVerify = null;

        if (isEmailNotNull) {
            email = mEtEmail.getText().toString();
            if (StringUtil.isBlank(email)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_email_tips));
                return;
            }
        }

        if (isImgVerifyNotNull) {
            imgVerify = mEtImgVerify.getText().toString();
            if (StringUtil.isBlank(imgVerify)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
                return;
            }
        }

        mPresenter.getEmailVerify(email, imgVerify);

        // AppUtil.getSms is applied to the button right after the request call, whatever the
        // request's outcome; unsubscribe later calls stopSmsCount on the same button.
        AppUtil.getSms(mTvEmailVerifyGet);
    }

    @Override
    public void unsubscribe() {
        AppUtil.stopSmsCount(mTvEmailVerifyGet);
    }

    /**
     * Tapping the captcha image asks for a new one; setImgVerify and handleImgVerifyFailure are
     * the view callbacks that show the result or clear the input.
     */
    @OnClick(R.id.iv_verify_img)
    public void getVerifyImg() {
        mPresenter.getImgVerify();
    }

    /**
     * Opens the terms page in WebViewActivity, passing the address under the "url" extra.
     */
    @OnClick(R.id.tv_fwtk)
    public void gotoFwtk() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", "https://www.provider.example/terms/amb-protocol.html");
        IntentUtil.startActivity(mContext, intent);
    }

    /**
     * Hides the keyboard first so it does not cover the picker. With a cached, non-empty list it
     * opens the picker on the descriptions, in list order. A cached but empty list does nothing
     * and fetches nothing. Without a cache it only asks the presenter, and the user has to tap
     * again once handleServiceUseList has stored the result.
     */
    @OnClick(R.id.tv_service_purpose)
    public void getServiceUseList() {
        KeyboardUtil.hideKeyboard(mTvServiceUse);
        if (ObjectUtil.nonNull(mServiceUse)) {
            List<ServiceUse.UsePurpose> usePurposeList = mServiceUse.getUseList();
            List<String> descList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            if (CollectionUtil.notEmpty(usePurposeList)) {
                for (int i = 0; i < usePurposeList.size(); i++) {
                    descList.add(usePurposeList.get(i).getDesc());
                    valueList.add(usePurposeList.get(i).getValue());
                }

                showServiceUsePickerView(mContext, descList);
            }
        } else {
            mPresenter.getUseList();
        }
    }

    /**
     * The callback looks up mServiceUse.getUseList() by the chosen index, so dataList must keep
     * that list's order. The index is saved under "POSITION1" and preselected the next time the
     * picker opens. The chosen value goes into the tag of mTvServiceUse and the description into
     * its text. A value of "-1" shows the custom-use input. Example: for [Survey:"1", Other:"-1"],
     * picking index 1 sets the tag to "-1" and the text to "Other", and shows the input.
     */
    private void showServiceUsePickerView(Context context, List<String> dataList) {
        int contentSize = 20;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {

            SessionUtil.setInt("POSITION1", options1);
            String value = mServiceUse.getUseList().get(options1).getValue();

            mTvServiceUse.setTag(value);
            mTvServiceUse.setText(mServiceUse.getUseList().get(options1).getDesc());

            if (value.equalsIgnoreCase("-1")) {
                mEtCustomUse.setVisibility(View.VISIBLE);
            } else {
                mEtCustomUse.setVisibility(View.GONE);
            }
        })
                .setTitleText(mContext.getString(R.string.auth_service_use_select_tips))
                .setContentTextSize(contentSize)//设置滚轮文字大小
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))//设置分割线的颜色
                .setSelectOptions(SessionUtil.getInt("POSITION1"))//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000)
                .build();

        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    /**
     * The data is stored before the null check, so a later submit sees the newest value even when
     * it cannot be rendered.
     */
    @Override
    public void initAuthView(AuthData data) {
        mTempAuthData = data;

        if (ObjectUtil.isNull(data) || ObjectUtil.isNull(data.getMember())) {
            return;
        }

        viewControllner(data);
    }

    /**
     * Loads the use list and a fresh captcha, then hides the mobile and email rows for values the
     * member already has. Example: a member with a mobile number but no email gets the mobile row
     * hidden and the email, image-captcha and email-code rows shown.
     */
    private void initialApplyAuthPage(AuthData.Member member) {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getUseList();
            mPresenter.getImgVerify();
        }

        if (!TextUtils.isEmpty(member.getMobile())) {
            mEtMobile.setText(member.getMobile());

            mLLEtMobile.setVisibility(View.GONE);
            mMobileCommonLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(member.getEmail())) {
            mEtEmail.setText(member.getEmail());

            mLLEtEmail.setVisibility(View.GONE);
            mEmailCommonLine.setVisibility(View.GONE);
        }

        // The image captcha row is shown when either contact detail is missing. This matches the
        // condition applyPersonAuth uses to require picCaptcha.
        if (TextUtils.isEmpty(member.getMobile()) || TextUtils.isEmpty(member.getEmail())) {
            mRlImgVerify.setVisibility(View.VISIBLE);
            mImgVerifyCommonLine.setVisibility(View.VISIBLE);
        } else {
            mRlImgVerify.setVisibility(View.GONE);
            mImgVerifyCommonLine.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(member.getEmail())) {
            mRlEmailVerify.setVisibility(View.VISIBLE);
            mEmailVerifyCommonLine.setVisibility(View.VISIBLE);
        } else {
            mRlEmailVerify.setVisibility(View.GONE);
            mEmailVerifyCommonLine.setVisibility(View.GONE);
        }
    }

    /**
     * Checks are made in a fixed order: mobile, email and its format, email code, image code,
     * service use, custom use, name, ID, agreement. The first failure shows its toast and returns,
     * so nothing is sent. Mobile, email and captcha parameters are added only for details the
     * member lacks.
     */
    @OnClick(R.id.bt_apply_realname_auth)
    public void applyPersonAuth() {
        AuthData data = mTempAuthData;

        if (ObjectUtil.isNull(data) || ObjectUtil.isNull(data.getMember())) {
            return;
        }

        QXHashMap paramsMap = QXHashMap.getTokenHashMap();

        String mobile;
        if (TextUtils.isEmpty(data.getMember().getMobile())) {
            mobile = mEtMobile.getText().toString();
            if (StringUtil.isBlank(mobile)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_mobile_tips));
                return;
            }
            // The pattern removes every whitespace character, for example "138 0000 0000" becomes
            // "13800000000".
            paramsMap.put("mobile", mobile.replaceAll("\\s*", ""));
        }

        String email;
        if (TextUtils.isEmpty(data.getMember().getEmail())) {
            email = mEtEmail.getText().toString();
            if (StringUtil.isBlank(email)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_email_tips));
                return;
            } else if (!ScreenUtils.isEmail(email)) {
                AppToast.showToast(mContext.getString(R.string.auth_email_wrong_tips));
                return;
            }
            paramsMap.put("email", email.replaceAll("\\s*", ""));

            String emailVerify = mEtEmailVerify.getText().toString();
            if (StringUtil.isBlank(emailVerify)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_email_verify_tips));
                return;
            }
            // The email code is sent as typed, with no whitespace removed, unlike mobile and
            // email.
            paramsMap.put("captcha", emailVerify);
        }

        String imgVerify;
        // Same condition that made the image captcha row visible, so the code is required exactly
        // when its input is on screen.
        if (TextUtils.isEmpty(data.getMember().getMobile()) || TextUtils.isEmpty(data.getMember().getEmail())) {
            imgVerify = mEtImgVerify.getText().toString();
            if (StringUtil.isBlank(imgVerify)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
                return;
            }
            paramsMap.put("picCaptcha", imgVerify);
        }

        // Only the picker callback sets this tag, so a null tag means no purpose has been picked
        // yet.
        Object tag = mTvServiceUse.getTag();
        if (ObjectUtil.isNull(tag)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_service_use_tips));
            return;
        }

        String serviceUse = tag.toString();
        String customUse;
        // For "-1" the typed custom text is required. For any other value customUse is the shown
        // description, so the map always carries customUse; for example, tag "1" with text
        // "Survey" sends customUse "Survey".
        if (serviceUse.equals("-1")) {
            customUse = mEtCustomUse.getText().toString();
            if (StringUtil.isBlank(customUse)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_custom_use_tips));
                return;
            }
        } else {
            customUse = mTvServiceUse.getText().toString();
        }

        String name = mEtName.getText().toString();
        if (StringUtil.isBlank(name)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_real_name_tips));
            return;
        }

        String idNum = mEtId.getText().toString();
        if (StringUtil.isBlank(idNum)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_id_tips));
            return;
        }

        if (!mCbAgreement.isChecked()) {
            AppToast.showToast(mContext.getString(R.string.auth_agree_qx_protocol_tips));
            return;
        }

        // Name and ID have all whitespace removed; serviceUse is the tag value exactly as the
        // picker stored it.
        paramsMap.put("realName", name.replaceAll("\\s*", ""));
        paramsMap.put("idNum", idNum.replaceAll("\\s*", ""));
        paramsMap.put("serviceUse", serviceUse);
        paramsMap.put("customUse", customUse);

        mPresenter.applyPersonAuth(paramsMap);
    }

    /**
     * Builds the agreement line from gray lead text followed by blue link text, both at the
     * smaller size. Tapping this view opens the terms page through gotoFwtk.
     */
    @Override
    public void initView() {
        if (ObjectUtil.nonNull(mTvFwtk)) {
            mTvFwtk.setText(SpannableBuilder.create(mContext)
                    .append(mContext.getString(R.string.auth_service_agree),
                            R.dimen.smaller, R.color.gray_999999)
                    .append(mContext.getString(R.string.qx_parter_auth_service_fktk),
                            R.dimen.smaller, R.color.blue_00A0E9)
                    .build());
        }
    }

    /**
     * Only caches the list; it opens no picker.
     */
    @Override
    public void handleServiceUseList(ServiceUse serviceUse) {
        mServiceUse = serviceUse;
    }

    /**
     * A failed email-code request clears the image code so a new one must be typed; success leaves
     * the input as it is.
     */
    @Override
    public void handleEmailVerify(boolean isVerifySuccess) {
        if (!isVerifySuccess) {
            if (ObjectUtil.nonNull(mEtImgVerify) && ObjectUtil.nonNull(mEtImgVerify.getText())) {
                mEtImgVerify.getText().clear();
            }
        }
    }

    /**
     * The pic string is decoded to a Bitmap by BitmapUtil.bytes2Bimap. The old typed code is
     * cleared along with the new image. A blank pic leaves both the image and the input unchanged.
     */
    @Override
    public void setImgVerify(Image image) {
        if (ObjectUtil.isNull(image)) {
            return;
        }
        String pic = image.getPic();
        if (StringUtil.isNotBlank(pic)) {
            Bitmap bitmap = BitmapUtil.bytes2Bimap(pic);
            mIvVerifyGet.setImageBitmap(bitmap);
            if (ObjectUtil.nonNull(mEtImgVerify) && ObjectUtil.nonNull(mEtImgVerify.getText())) {
                mEtImgVerify.getText().clear();
            }
        }
    }

    /**
     * Sets the error image as the view background and clears any typed code.
     */
    @Override
    public void handleImgVerifyFailure(RxException e) {
        if (ObjectUtil.nonNull(mIvVerifyGet)) {
            mIvVerifyGet.setBackgroundResource(R.mipmap.default_error_img);
        }
        if (ObjectUtil.nonNull(mEtImgVerify) && ObjectUtil.nonNull(mEtImgVerify.getText())) {
            mEtImgVerify.getText().clear();
        }
    }

    /**
     * Has the same effect as handleServiceUseList.
     */
    public void setServiceUse(ServiceUse serviceUse) {
        mServiceUse = serviceUse;
    }

    /**
     * Uses two dot sizes: 4dp small and 12dp big. Only userType 0 with audit status 3 marks the
     * second step as current: a big blue dot on the right and blue "open" text, with the first
     * step grayed and its dot small. Every other combination marks the first step current instead.
     */
    private void showApplyProgress(int userType, int platFormAuditStatus) {
        FrameLayout.LayoutParams iv_lp = new FrameLayout.LayoutParams(
                com.wuhenzhizao.sku.utils.ScreenUtils.dp2PxInt(mContext, 4f),
                com.wuhenzhizao.sku.utils.ScreenUtils.dp2PxInt(mContext, 4f));
        FrameLayout.LayoutParams iv_lp2 = new FrameLayout.LayoutParams(
                com.wuhenzhizao.sku.utils.ScreenUtils.dp2PxInt(mContext, 12f),
                com.wuhenzhizao.sku.utils.ScreenUtils.dp2PxInt(mContext, 12f));
        if (userType == 0 && platFormAuditStatus == 3) {
            iv_lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mIvApplyRealnameAuth.setLayoutParams(iv_lp);
            mIvApplyRealnameAuth.setBackgroundResource(R.mipmap.blue_small_dot);
            mTvApplyRealnameAuth.setTextColor(mContext.getResources().getColor(R.color.gray_999999));

            iv_lp2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            mIvApplyOpen.setLayoutParams(iv_lp2);
            mIvApplyOpen.setBackgroundResource(R.mipmap.blue_big_dot);
            mTvApplyOpen.setTextColor(mContext.getResources().getColor(R.color.color_00A0E9));
        } else {
            iv_lp2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mIvApplyRealnameAuth.setLayoutParams(iv_lp2);
            mIvApplyRealnameAuth.setBackgroundResource(R.mipmap.blue_big_dot);
            mTvApplyRealnameAuth.setTextColor(mContext.getResources().getColor(R.color.color_00A0E9));

            iv_lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            mIvApplyOpen.setLayoutParams(iv_lp);
            mIvApplyOpen.setBackgroundResource(R.mipmap.blue_small_dot);
            mTvApplyOpen.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * Returns early when the summary is null, which initAuthView does not check. The progress
     * marker is drawn before any dialog check. Dialogs are checked in order: account status, then
     * userType 1, then userType 0 with upgrade status 2. Each dialog returns and leaves the panels
     * unchanged. Example: userType 0, upgrade status 0, audit status 3 and a null account status
     * show no dialog and open the apply-open panel.
     */
    public void viewControllner(AuthData data) {
        if (ObjectUtil.isNull(data) || ObjectUtil.isNull(data.getMember()) || ObjectUtil.isNull(data.getSummary())) {
            return;
        }

        AuthData.Member user = data.getMember();

        int userType = data.getSummary().getUserType();
        int platformUserType = user.getUpgradeStatus();
        int platformAuditStatus = user.getAuditStatus();
        // This is a boxed Integer; a null value skips both account-status dialogs, and it is
        // compared only after the null check.
        Integer ambAccountStatus = user.getAmbAccountStatus();

        showApplyProgress(userType, platformAuditStatus);

        if (ObjectUtil.nonNull(ambAccountStatus) && ObjectUtil.nonNull(mContext)) {
            // Every dialog here passes true for isFinishActivity, so pressing its button closes
            // the screen.
            if (ambAccountStatus == 2 || ambAccountStatus == 3) {//合伙人已开通
                ShowQxParterWithoutTitle(mContext,
                        mContext.getString(R.string.qx_partner_has_open), mContext.getString(R.string.i_know), true);
                return;
            } else if (ambAccountStatus == 1) {//合伙人未开通,申请中
                ShowQxParterWithoutTitle(mContext,
                        mContext.getString(R.string.qx_partner_waiting_open), mContext.getString(R.string.i_know), true);
                return;
            }
        }

        if (userType == 1) {
            ShowQxParterWithoutTitle(mContext,
                    mContext.getString(R.string.dialog_tips_for_qx_partner), mContext.getString(R.string.i_know), true);
            return;
        }

        if (userType == 0 && platformUserType == 2) {
            ShowQxParterWithoutTitle(mContext,
                    mContext.getString(R.string.dialog_tips_for_qx_partner2), mContext.getString(R.string.i_know), true);
            return;
        }

        // Audit status 2 shows the in-audit panel, 3 shows the apply-open panel, and any other
        // value falls through to the real-name form.
        if (userType == 0 && platformAuditStatus == 2) {
            showInAuthView();
            mLlInAuth.setVisibility(View.VISIBLE);
            mLlApplyAuth.setVisibility(View.GONE);
            mLlApplyOpen.setVisibility(View.GONE);
            mTvApplyPartnerTips.setVisibility(View.GONE);
        } else if (userType == 0 && platformAuditStatus == 3) {
            showApplyOpenView();
            mLlApplyOpen.setVisibility(View.VISIBLE);
            mLlApplyAuth.setVisibility(View.GONE);
            mLlInAuth.setVisibility(View.GONE);
            mTvApplyPartnerTips.setVisibility(View.GONE);
        } else {
            mView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_efeff4));
            mLlApplyAuth.setVisibility(View.VISIBLE);
            mLlInAuth.setVisibility(View.GONE);
            mLlApplyOpen.setVisibility(View.GONE);
            mTvApplyPartnerTips.setVisibility(View.VISIBLE);
            initialApplyAuthPage(user);
        }
    }

    /**
     * Uses a white background for the in-audit panel, while the other two panels use the gray one.
     */
    private void showInAuthView() {
        mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // The null checks add the fragment only once, also after a recreation that restored it, so
        // repeated calls do not stack copies in the container. Nothing is added unless the context
        // is a FragmentActivity.
        if (ObjectUtil.isNull(mInAuthFragment) && ObjectUtil.nonNull(mContext) && mContext instanceof FragmentActivity
                && ObjectUtil.isNull(((FragmentActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.ll_in_auth))) {
            FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            mInAuthFragment = new InAuthFragment();
            ft.add(R.id.ll_in_auth, mInAuthFragment);
            ft.commit();
        }
    }

    /**
     * Applies the same add-once guard as showInAuthView, keyed on the ll_apply_open container.
     */
    private void showApplyOpenView() {
        mView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_efeff4));
        if (ObjectUtil.isNull(mApplyOpenFragment) && ObjectUtil.nonNull(mContext) && mContext instanceof FragmentActivity
                && ObjectUtil.isNull(((FragmentActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.ll_apply_open))) {
            FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            mApplyOpenFragment = new ApplyOpenFragment();
            ft.add(R.id.ll_apply_open, mApplyOpenFragment);
            ft.commit();
        }
    }

    /**
     * 顶部界面没有title
     */
    public void ShowQxParterWithoutTitle(final Context context, final String body,
                                         final String positiveText, final boolean isFinishActivity) {
        // Does nothing unless the context is an Activity that is not finishing and the body is
        // non-blank.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()
                || StringUtil.isBlank(body)) {
            return;
        }

        // The dialog cannot be cancelled, so its positive button is the only dismissal path the
        // builder configures.
        new CommonDialogFragment.Builder(context)
                .setBody(body)
                .setBodySize(14f)
                .setPositive(positiveText)
                .setHeightScale(0.3f)
                .setWidthScale(0.9f)
                .setIsCancelable(false)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                    // Finishes the activity only when the caller asked for it and the context is
                    // an Activity.
                    @Override
                    public void onPositiveClick() {
                        if (isFinishActivity && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    // The negative and close callbacks do nothing.
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                })
                .create();
    }
}
