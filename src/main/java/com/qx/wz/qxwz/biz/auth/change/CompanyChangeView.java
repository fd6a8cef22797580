/*
 * Drives the company-information change screen: it shows the member's current company name,
 * licence number and licence image, and submits a change guarded by a captcha plus an SMS or email
 * code. The presenter pushes data in through the overridden callbacks, and the click handlers read
 * the fields back out into parameter maps for presenter requests. The captcha mode (image or
 * smart) and the phone/email choice are held in fields that the send-code and submit handlers both
 * read, so the two requests stay consistent. After a failed send or submit, resetVerifyMsg clears
 * all captcha state and loads a fresh captcha.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;
import com.qx.wz.qxwz.biz.auth.apply.authresult.AuthResultActivity;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthGreyView;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.SpannableBuilder;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class CompanyChangeView extends CompanyChangeContract.View {
    /**
     * Captcha type used when the switcher request fails; any type other than SMART_VERIFY is
     * treated the same way.
     */
    private static final String IMG_VERIFY = "image";
    /**
     * Compared case-insensitively against mCaptchaType to pick the smart-verify flow.
     */
    private static final String SMART_VERIFY = "smart";

    @BindView(R.id.tv_fwtk) TextView mTvFwtk;
    @BindView(R.id.tv_send_text) TextView mTvSendText;
    @BindView(R.id.tv_change_text) TextView mTvChangeText;
    @BindView(R.id.tv_get_email_verify) TextView mTvGetVerifyEmail;
    @BindView(R.id.iv_get_verify_img) ImageView mIvVerifyImg;
    @BindView(R.id.et_verify_img) REditText mVerifyImg;
    @BindView(R.id.rl_auth_update) ViewGroup mRlAuthUpdate;
    @BindView(R.id.iv_auth_img) ImageView mIvAuthImg;
    @BindView(R.id.tv_auth_update_title) TextView mTvAuthUpdateTitle;
    @BindView(R.id.et_verify_email) REditText mEtVerifyCode;
    @BindView(R.id.et_company_name) REditText mEtCompanyName;
    @BindView(R.id.et_company_licence) REditText mCompanyLicene;
    @BindView(R.id.checkbox_agreement) CheckBox mCbAgreement;
    @BindView(R.id.icav_idcardauthview) IdCardAuthGreyView mIdCardAuthView;
    @BindView(R.id.rl_im_verify) RelativeLayout mRlImVerify;
    @BindView(R.id.ll_smart_verify) LinearLayout mLlSmartVerify;
    @BindView(R.id.sbv_verify_button) SmartButtonView mSbvVerifyButton;
    @BindView(R.id.tv_smart_verify) TextView mTvSmartVerify;

    private String mPicCaptchaCode;
    /**
     * Result of a successful code send; its captchaToken, if not blank, is added to the submit
     * request.
     */
    private SmsCaptchaBean mSmsCaptchaBean;
    /**
     * True when the code goes by SMS to the mobile number, false when it goes by email; stays
     * false if the member has neither.
     */
    private boolean isCurrentShowPhone;
    /**
     * Set by the text watchers on the name and licence fields, and cleared after the defaults are
     * filled in, so submitting is refused until the user actually edits one of them.
     */
    private boolean isEditabled;
    /**
     * Null or any value but "smart" means the image-captcha flow.
     */
    private String mCaptchaType;
    /**
     * Holds the smart-verify result; all four of its session, sig, token and scene values must be
     * non-blank before a send or submit is accepted.
     */
    private SmartCodeBean mSmartCodeBean;

    private CompanyChangePresenter mPresenter;
    private AuthData.Member mMember;

    @Override
    public void getCaptchaSwitcherSuccess(String captchaType) {
        // Only the exact value "smart" (any case) shows the smart panel; null, blank or unknown
        // types fall to the image captcha, which also fetches a new image each time.
        mCaptchaType = captchaType;
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)){
            mRlImVerify.setVisibility(View.GONE);
            mLlSmartVerify.setVisibility(View.VISIBLE);
        }else{
            mRlImVerify.setVisibility(View.VISIBLE);
            mLlSmartVerify.setVisibility(View.GONE);
            mPresenter.getImgVerify();
        }
    }

    @Override
    public void updateDefalutCompanyInfo(AuthData data) {
        // Null data or a null member leaves every field unchanged, though isEditabled is still
        // cleared below.
        if (ObjectUtil.nonNull(data)) {
            mMember = data.getMember();
            if (ObjectUtil.nonNull(mMember)) {
                mEtCompanyName.setText(mMember.getCompanyName());
                mCompanyLicene.setText(mMember.getBusinessLicenceNum());
                if (StringUtil.isNotBlank(mMember.getBusinessLicenceImgUrl())) {
                    PicassoUtil.loadImgCropByWidth(mMember.getBusinessLicenceImgUrl(), mIvAuthImg);
                }
                // The tag holds the URL even when it is blank; previewImg skips blank tags.
                mIvAuthImg.setTag(mMember.getBusinessLicenceImgUrl());
                mIvAuthImg.setVisibility(View.VISIBLE);
                // Email is used only when there is no mobile number; when both exist, SMS is the
                // default.
                if (StringUtil.isBlank(mMember.getMobile())
                        && StringUtil.isNotBlank(mMember.getEmail())) {
                    isCurrentShowPhone = false;
                    updateSendTextView(mMember.getEmail(), mTvSendText);
                    mTvChangeText.setText(R.string.change_to_phone);
                } else if (StringUtil.isNotBlank(mMember.getMobile())) {
                    isCurrentShowPhone = true;
                    updateSendTextView(mMember.getMobile(), mTvSendText);
                    mTvChangeText.setText(R.string.change_to_email);
                }
                // The switch link is shown only when both a mobile number and an email exist,
                // since otherwise there is nothing to switch to.
                if(StringUtil.isBlank(mMember.getMobile()) || StringUtil.isBlank(mMember.getEmail())){
                    mTvChangeText.setVisibility(View.GONE);
                }else{
                    mTvChangeText.setVisibility(View.VISIBLE);
                }
            }
        }
        // The setText calls above fire the text watchers, so the flag must be cleared after them
        // or the filled-in defaults would count as an edit.
        isEditabled = false;
    }

    @Override
    public void getCaptchaSwitcherFail(RxException e) {
       // Falls back to the image captcha, which also requests the first image.
       getCaptchaSwitcherSuccess(IMG_VERIFY);
    }


    /**
     * Builds the "code sent to X" line and colours the inserted address. The span runs from index
     * 1 to targetText.length() + 1, so the format string must place the value at index 1; for a
     * 5-character address it colours indices 1 to 5. The length check keeps the span end inside
     * the text.
     */
    private void updateSendTextView(String targetText, TextView targetTextView) {
        if (StringUtil.isNotBlank(targetText) && ObjectUtil.nonNull(targetTextView)) {
            String sendText = String.format(mContext.getString(R.string.auth_company_change_send_text), targetText);
            if (StringUtil.isNotBlank(sendText)) {
                SpannableString spannableString = new SpannableString(sendText);
                // Requires at least one character after the coloured part, so the span end never
                // passes the text length.
                if (sendText.length() > targetText.length() + 1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F06E00")), 1, targetText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                targetTextView.setText(spannableString);
            }
        }
    }

    @OnClick(R.id.tv_change_text)
    public void doChangeSendType() {
        // Without loaded member data there is no address to switch to.
        if (ObjectUtil.isNull(mMember)) return;
        if (isCurrentShowPhone) {
            isCurrentShowPhone = false;
            updateSendTextView(mMember.getEmail(), mTvSendText);
            mTvChangeText.setText(R.string.change_to_phone);
            // A code or captcha from the old channel is no longer valid, so all verification input
            // is cleared and a new captcha is loaded.
            resetVerifyMsg();
        } else {
            isCurrentShowPhone = true;
            updateSendTextView(mMember.getMobile(), mTvSendText);
            mTvChangeText.setText(R.string.change_to_email);
            resetVerifyMsg();
        }
    }

    @OnClick(R.id.tv_fwtk)
    public void gotoFwtk() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", "https://m.vendor.example/service-agreement.html?embed=app");
        IntentUtil.startActivity(mContext, intent);
    }

    @OnClick(R.id.tv_get_email_verify)
    public void getVerifyEmail() {
        // Checks the captcha for the current mode before asking for a code; in image mode the
        // typed text is kept in mPicCaptchaCode for the request.
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)){
            if(ObjectUtil.isNull(mSmartCodeBean) || StringUtil.isBlank(mSmartCodeBean.getSessionId())
                    || StringUtil.isBlank(mSmartCodeBean.getSig()) || StringUtil.isBlank(mSmartCodeBean.getToken())
                    || StringUtil.isBlank(mSmartCodeBean.getScene())){
                AppToast.showToast(mContext.getString(R.string.qx_parter_smart_verify_not_check));
                return;
            }
        }else{
            if (ObjectUtil.isNull(mVerifyImg) || ObjectUtil.isNull(mVerifyImg.getText())
                    || StringUtil.isBlank(mVerifyImg.getText().toString())) {
                AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
                return;
            }
            mPicCaptchaCode = mVerifyImg.getText().toString();
        }
        Map<String, String> param = QXHashMap.getTokenHashMap();
        // The send request uses the "ai"-prefixed keys for the smart result, while
        // applyCompanyAuth sends the same four values under different names.
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)){
            param.put("aiSessionId",mSmartCodeBean.getSessionId());
            param.put("aiSig",mSmartCodeBean.getSig());
            param.put("aiToken",mSmartCodeBean.getToken());
            param.put("aiScene",mSmartCodeBean.getScene());
        }else{
            param.put("picCaptchaCode", mPicCaptchaCode);
        }
        param.put("captchaType",mCaptchaType);
        // The channel follows the text currently shown in mTvSendText.
        if (isCurrentShowPhone) {
            param.put("sendType", "sms");
        } else {
            param.put("sendType", "mail");
        }
        param.put("type", "companyModify");
        mPresenter.sendVerifyCodeRequest(param);
    }

    @OnClick(R.id.iv_get_verify_img)
    public void getVerifyImg() {
        mPresenter.getImgVerify();
    }

    @OnClick(R.id.btn_company_auth)
    public void applyCompanyAuth() {
        // Checks run in order (edited, name, licence, captcha, code, agreement), and the first
        // failure shows its toast and stops.
        if(!isEditabled){
            AppToast.showToast(mContext.getString(R.string.qx_parter_change_tip));
            return;
        }
        String companyName = mEtCompanyName.getText().toString();
        if (StringUtil.isBlank(companyName)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_company_name_tips));
            return;
        }
        String licenceNum = mCompanyLicene.getText().toString();
        if (StringUtil.isBlank(licenceNum)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_licence_tips));
            return;
        }
        // The captcha is checked again because resetVerifyMsg may have cleared it since the code
        // was sent.
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)){
            if(ObjectUtil.isNull(mSmartCodeBean) || StringUtil.isBlank(mSmartCodeBean.getSessionId())
                    || StringUtil.isBlank(mSmartCodeBean.getSig()) || StringUtil.isBlank(mSmartCodeBean.getToken())
                    || StringUtil.isBlank(mSmartCodeBean.getScene())){
                AppToast.showToast(mContext.getString(R.string.qx_parter_smart_verify_not_check));
                return;
            }
        }else{
            if (ObjectUtil.isNull(mVerifyImg) || ObjectUtil.isNull(mVerifyImg.getText())
                    || StringUtil.isBlank(mVerifyImg.getText().toString())) {
                AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
                return;
            }
            mPicCaptchaCode = mVerifyImg.getText().toString();
        }
        String verifyCode = mEtVerifyCode.getText().toString();
        if (StringUtil.isBlank(verifyCode)) {
            AppToast.showToast(mContext.getString(R.string.auth_verify_title));
            return;
        }
        if (!mCbAgreement.isChecked()) {
            AppToast.showToast(mContext.getString(R.string.auth_agree_qx_protocol_tips));
            return;
        }
        Map<String, String> param = QXHashMap.getTokenHashMap();
        param.put("companyName", companyName);
        param.put("businessLicenceNum", licenceNum);
        param.put("captcha", verifyCode);
        // The channel must match the one used when the code was sent, which is why toggling the
        // channel resets the verification fields.
        param.put("sendType", isCurrentShowPhone ? "sms" : "mail");
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)){
            param.put("sessionId",mSmartCodeBean.getSessionId());
            param.put("sig",mSmartCodeBean.getSig());
            param.put("ncToken",mSmartCodeBean.getToken());
            param.put("scene",mSmartCodeBean.getScene());
        }else{
            param.put("picCaptchaCode", mPicCaptchaCode);
        }
        if (ObjectUtil.nonNull(mSmsCaptchaBean) && StringUtil.isNotBlank(mSmsCaptchaBean.getCaptchaToken())) {
            param.put("captchaToken", mSmsCaptchaBean.getCaptchaToken());
        }
        // The image URLs come from the presenter and are only present after an upload; when blank,
        // the keys are left out.
        if (StringUtil.isNotBlank(mPresenter.getLiceneImgUrl()))
            param.put("businessLicenceImgUrl", mPresenter.getLiceneImgUrl());
        if (StringUtil.isNotBlank(mPresenter.getIdCradImgUrl()))
            param.put("idCardImgUrl", mPresenter.getIdCradImgUrl());
        mPresenter.modifyCompanyInfo(param);
    }

    /**
     * The context must be an Activity for the image picker and preview handlers to do anything.
     */
    public CompanyChangeView(Context context, View view, CompanyChangePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView(CompanyChangeContract.Presenter presenter) {
        //初始化服务协议文字
        mTvFwtk.setText(SpannableBuilder.create(mContext)
                .append(mContext.getString(R.string.auth_service_agree)
                        , R.dimen.smaller, R.color.gray_999999)
                .append(mContext.getString(R.string.auth_service_fktk),
                        R.dimen.smaller, R.color.blue_00A0E9)
                .build());
        // Each field gets its own watcher, and either one sets the shared isEditabled flag.
        mEtCompanyName.addTextChangedListener(textWatcher());
        mCompanyLicene.addTextChangedListener(textWatcher());
    }

    @Override
    public void handleMobileOrEmailVerify(boolean success, SmsCaptchaBean bean) {
        if (success) {
            mSmsCaptchaBean = bean;
            // The stored bean supplies captchaToken for the submit; AppUtil.getSms is given the
            // send button, and unsubscribe stops its count.
            AppUtil.getSms(mTvGetVerifyEmail);
        } else {
            // On a failed send, the typed image captcha is cleared before the full reset loads a
            // new one.
            if(ObjectUtil.nonNull(mVerifyImg) && ObjectUtil.nonNull(mVerifyImg.getText())){
                mVerifyImg.getText().clear();
            }
            resetVerifyMsg();
        }
    }

    @Override
    public void unsubscribe() {
        AppUtil.stopSmsCount(mTvGetVerifyEmail);
    }

    @Override
    public void setImgVerify(Image imgRespoonse) {
        // The picture arrives as a string and BitmapUtil turns it into a bitmap; a blank value
        // leaves the current image in place.
        String decodeImg = imgRespoonse.getPic();
        if (StringUtil.isNotBlank(decodeImg)) {
            mIvVerifyImg.setImageBitmap(BitmapUtil.bytes2Bimap(decodeImg));
        }
    }

    @Override
    public void setAuthImg(String path) {
        mRlAuthUpdate.setVisibility(View.VISIBLE);
        mIvAuthImg.setVisibility(View.VISIBLE);
        PicassoUtil.loadLocalFullImg(path, mIvAuthImg);
        // The local path replaces the member's URL in the tag, so previewImg shows the newly
        // picked file.
        mIvAuthImg.setTag(path);
    }

    @Override
    public void CompanyAuthFail() {
        resetVerifyMsg();
    }

    @OnClick(R.id.tv_company_btn_change)
    public void selectAuthImg() {
        // The picker is only started from an Activity context; any other context makes the click
        // do nothing.
        if (ObjectUtil.nonNull(mContext)
                && mContext instanceof Activity) {
            ImagePickerManager.startSelectImg((Activity) mContext);
        }
    }

    @OnClick(R.id.iv_auth_img)
    public void previewImg() {
        // The tag is set by updateDefalutCompanyInfo or setAuthImg; until then, or when it is
        // blank, the click is ignored.
        if (ObjectUtil.nonNull(mContext)
                && mContext instanceof Activity
                && ObjectUtil.nonNull(mIvAuthImg)
                && ObjectUtil.nonNull(mIvAuthImg.getTag())
                && mIvAuthImg.getTag() instanceof String) {

            String tempImgUrl = (String) mIvAuthImg.getTag();
            if (StringUtil.isNotBlank(tempImgUrl)) {
                ArrayList<ImageItem> lists = new ArrayList<>();
                lists.add(new ImageItem(tempImgUrl));
                ImagePickerManager.previewImgs((Activity) mContext, lists, 0);
            }
        }
    }


    @OnClick(R.id.ll_smart_verify)
    public void goToSmartVerifyPage() {
        // The smart result comes back later through smartVerifyResult.
        SmartH5Activity.startDefaultRouterActivity(mContext);
    }

    /**
     * Stores the bean before the view check, so the submit checks see it even if the views are not
     * bound. Success requires a non-null bean; it then stops the button animation and locks the
     * panel, while failure restores the "click to start" state.
     */
    public void smartVerifyResult(boolean success, SmartCodeBean smartCodeBean) {
        mSmartCodeBean = smartCodeBean;
        if(ObjectUtil.isNull(mSbvVerifyButton) || ObjectUtil.isNull(mTvSmartVerify)) return;
        if(success && ObjectUtil.nonNull(smartCodeBean)){
            mSbvVerifyButton.setAnimationEnable(false);
            mTvSmartVerify.setText(mContext.getString(R.string.auth_success_text));
            mLlSmartVerify.setClickable(false);
        }else{
            mSbvVerifyButton.setAnimationEnable(true);
            mTvSmartVerify.setText(mContext.getString(R.string.auth_click_start_text));
            mLlSmartVerify.setClickable(true);
        }
    }

    /**
     * Clears both captcha kinds and both input fields, then reruns the mode switch with the
     * current type, which in image mode fetches a new image. It does not touch isEditabled or the
     * chosen channel.
     */
    private void resetVerifyMsg() {
        mPicCaptchaCode = null;
        mSmartCodeBean = null;
        smartVerifyResult(false,null);
        if (ObjectUtil.nonNull(mEtVerifyCode)) mEtVerifyCode.setText("");
        if (ObjectUtil.nonNull(mVerifyImg)) mVerifyImg.setText("");
        getCaptchaSwitcherSuccess(mCaptchaType);
    }

    @Override
    public void handleCompanyAuthResult(int authType, AuthResultRpc authResultRpc) {
        if (ObjectUtil.nonNull(mContext)) {
            Intent intent = new Intent(mContext, AuthResultActivity.class);
            // The auth type is always passed, but the result object is added only when present.
            intent.putExtra("auth_type", authType);
            if (ObjectUtil.nonNull(authResultRpc)) {
                intent.putExtra("authResultRpc", authResultRpc);
            }
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @Override
    public void modifyCompanyInfoResult(boolean success) {
        // Success needs no action here; only failure clears the captcha state, because a used code
        // or captcha cannot be submitted again.
        if (!success) {
            resetVerifyMsg();
        }
    }

    private TextWatcher textWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change counts, including one that restores the original text; only
                // updateDefalutCompanyInfo clears the flag.
                isEditabled = true;
            }
        };
    }

    @Override
    public void updateIdCardAuthView(ArrayList<ImageItem> list) {
        if (ObjectUtil.nonNull(mIdCardAuthView)) {
            // The id-card view builds the upload part from the picked images; a null part means
            // nothing to upload, so no request is sent.
            MultipartBody.Part part = mIdCardAuthView.handleAuthImg(list);
            if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(part)) {
                mPresenter.uploadIdCardImg(part);
            }
        }
    }
}
