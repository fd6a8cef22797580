/*
 * Drives the apply-to-open form: an agreement checkbox plus one of two verification modes, either
 * a typed image code or a result from a separate verification page. getCaptchaSwitcherSuccess
 * stores mCaptchaType and shows the matching panel, and the failure callback forces image mode.
 * Every later decision re-reads that string and treats only "smart", in any letter case, as smart
 * mode. updateOpenButtonStatus runs on each checkbox toggle, each text change and each smart
 * result, and enables submit only when the checks in applyOpenPartner would pass. applyOpenPartner
 * builds the request map for the presenter, and its success and failure calls come back to this
 * class.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventDistributorsOpen;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.SpannableBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyDistributorsOpenView extends ApplyDistributorsOpenContract.View implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    private static final String IMG_VERIFY = "image";
    private static final String SMART_VERIFY = "smart";
    @BindView(R.id.btn_partner_apply)
    Button mBtnPartnerApply;
    /**
     * Null until getCaptchaSwitcherSuccess runs; a null value behaves like image mode in every
     * check.
     */
    private String mCaptchaType;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.iv_get_verify_img)
    ImageView mIvVerifyImg;
    private ApplyDistributorsOpenPresenter mPresenter;
    /**
     * Copied from the edit text only at submit time, after validation, and sent as picCaptchaCode.
     */
    private String mPicCaptchaCode;
    @BindView(R.id.rl_im_verify)
    RelativeLayout mRlImVerify;
    @BindView(R.id.rl_smart_verify)
    RelativeLayout mRlSmartVerify;
    @BindView(R.id.sbv_verify_button)
    SmartButtonView mSbvVerifyButton;
    /**
     * Set by smartVerifyResult; it counts as complete only when sessionId, sig, token and scene
     * are all non-blank, so a null value blocks submission in smart mode.
     */
    private SmartCodeBean mSmartCodeBean;
    @BindView(R.id.tv_fwtk)
    TextView mTvFwtk;
    @BindView(R.id.tv_smart_verify)
    TextView mTvSmartVerify;
    @BindView(R.id.et_verify_img)
    REditText mVerifyImg;

    public ApplyDistributorsOpenView(Context context, View parent, ApplyDistributorsOpenPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        setView(parent);
    }

    @Override
    public void initView() {
        // Both listeners lead to updateOpenButtonStatus, so the button state follows each
        // keystroke and each checkbox toggle.
        this.mVerifyImg.addTextChangedListener(this);
        this.mCbAgreement.setOnCheckedChangeListener(this);
        if (ObjectUtil.nonNull(this.mTvFwtk)) {
            // Two styled segments: a gray agreement prefix, then the terms title in blue; tapping
            // this view runs gotoFwtk.
            this.mTvFwtk.setText(SpannableBuilder.create(this.mContext).append(this.mContext.getString(R.string.auth_service_agree), R.dimen.smaller, R.color.gray_999999).append(this.mContext.getString(R.string.qx_distributors_auth_service_fktk), R.dimen.smaller, R.color.blue_00A0E9).build());
        }
    }

    @Override
    public void getCaptchaSwitcherSuccess(String captchaType) {
        this.mCaptchaType = captchaType;
        // A null, blank or unknown type falls through to image mode and fetches an image straight
        // away.
        if (StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase("smart")) {
            this.mRlImVerify.setVisibility(View.GONE);
            this.mRlSmartVerify.setVisibility(View.VISIBLE);
            return;
        }
        this.mRlImVerify.setVisibility(View.VISIBLE);
        this.mRlSmartVerify.setVisibility(View.GONE);
        // Image mode loads its first picture at once; the result arrives in getImgVerifySuccess or
        // getImgVerifyFail.
        this.mPresenter.getImgVerify();
    }

    @Override
    public void getCaptchaSwitcherFail(RxException e) {
        // If the mode cannot be fetched, the form falls back to image mode and stays usable.
        getCaptchaSwitcherSuccess("image");
    }

    @Override
    void applyOpenPartner() {
        // Checks stop at the first failure and show a toast: the agreement first, then the current
        // mode's own input.
        if (ObjectUtil.isNull(this.mCbAgreement) || !this.mCbAgreement.isChecked()) {
            AppToast.showToast(this.mContext.getString(R.string.qx_distributors_agree_qx_protocol_tips));
            return;
        }
        if (StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase("smart")) {
            if (ObjectUtil.isNull(this.mSmartCodeBean) || StringUtil.isBlank(this.mSmartCodeBean.getSessionId()) || StringUtil.isBlank(this.mSmartCodeBean.getSig()) || StringUtil.isBlank(this.mSmartCodeBean.getToken()) || StringUtil.isBlank(this.mSmartCodeBean.getScene())) {
                AppToast.showToast(this.mContext.getString(R.string.qx_parter_smart_verify_not_check));
                return;
            }
        } else if (ObjectUtil.isNull(this.mVerifyImg) || ObjectUtil.isNull(this.mVerifyImg.getText()) || StringUtil.isBlank(this.mVerifyImg.getText().toString())) {
            AppToast.showToast(this.mContext.getString(R.string.auth_input_img_verify_tips));
            return;
        } else {
            this.mPicCaptchaCode = this.mVerifyImg.getText().toString();
        }
        // Adds either the four ai* fields or picCaptchaCode, never both; e.g. image mode after the
        // fallback with "ab12" typed sends picCaptchaCode=ab12, captchaType=image and the fixed
        // type and ambType values.
        Map params = QXHashMap.getTokenHashMap();
        if (StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase("smart")) {
            params.put("aiSessionId", this.mSmartCodeBean.getSessionId());
            params.put("aiSig", this.mSmartCodeBean.getSig());
            params.put("aiToken", this.mSmartCodeBean.getToken());
            params.put("aiScene", this.mSmartCodeBean.getScene());
        } else {
            params.put("picCaptchaCode", this.mPicCaptchaCode);
        }
        params.put("captchaType", this.mCaptchaType);
        params.put("type", "ambassador");
        params.put("ambType", "enAmbassador");
        this.mPresenter.applyOpenPartner(params);
    }

    @Override
    void applyOpenSuccess(ApplyAmbBean applyAmbBean) {
        if (ObjectUtil.nonNull(applyAmbBean) && StringUtil.isNotBlank(applyAmbBean.getApplyDesc())) {
            // The description appears after 500 ms; the event below is posted whether or not a
            // description exists.
            AppToast.showToastDelay(applyAmbBean.getApplyDesc(), 500L);
        }
        EventBus.getDefault().post(new EventDistributorsOpen());
    }

    @Override
    void applyOpenFail(RxException e) {
        // A failed submit discards the used verification: smart mode clears the stored result and
        // makes the panel clickable again, and image mode clears the typed code and loads a new
        // picture.
        if (StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase("smart")) {
            smartVerifyResult(false, null);
        } else {
            getVerifyImg();
        }
    }

    @Override
    public void getImgVerifySuccess(Image image) {
        if (ObjectUtil.isNull(image)) {
            return;
        }
        // The picture arrives as a base64 string and is decoded to a bitmap; a blank string leaves
        // the previous image showing.
        String base64Content = image.getPic();
        if (StringUtil.isNotBlank(base64Content)) {
            Bitmap bitmap = BitmapUtil.bytes2Bimap(base64Content);
            this.mIvVerifyImg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void getImgVerifyFail(RxException e) {
        if (ObjectUtil.nonNull(this.mIvVerifyImg)) {
            // Sets a fallback background; a bitmap already set on this view still draws on top of
            // it.
            this.mIvVerifyImg.setBackgroundResource(R.mipmap.default_error_img);
        }
    }

    @OnClick({R.id.tv_fwtk})
    public void gotoFwtk() {
        Intent intent = new Intent(this.mContext, WebViewActivity.class);
        intent.putExtra("url", "https://www.vendor.example/terms/online-partner-protocol.html");
        IntentUtil.startActivity(this.mContext, intent);
    }

    @OnClick({R.id.iv_get_verify_img})
    public void getVerifyImg() {
        // Clearing the text fires afterTextChanged, which disables submit until a new code is
        // typed.
        if (ObjectUtil.nonNull(this.mVerifyImg) && ObjectUtil.nonNull(this.mVerifyImg.getText())) {
            this.mVerifyImg.getText().clear();
        }
        this.mPresenter.getImgVerify();
    }

    @OnClick({R.id.btn_partner_apply})
    public void submitApply(View view) {
        applyOpenPartner();
    }

    @OnClick({R.id.rl_smart_verify})
    public void goToSmartVerifyPage() {
        // This class learns the outcome only when smartVerifyResult is called.
        SmartH5Activity.startDefaultRouterActivity(this.mContext);
    }

    public void smartVerifyResult(boolean result, SmartCodeBean smartCodeBean) {
        // The bean is stored before the view null checks, so the submit state updates even when
        // the panel views are gone; a true result with a null bean is shown as failure.
        this.mSmartCodeBean = smartCodeBean;
        updateOpenButtonStatus();
        if (ObjectUtil.isNull(this.mSbvVerifyButton) || ObjectUtil.isNull(this.mTvSmartVerify) || ObjectUtil.isNull(this.mRlSmartVerify)) {
            return;
        }
        if (result && ObjectUtil.nonNull(smartCodeBean)) {
            this.mSbvVerifyButton.setAnimationEnable(false);
            this.mTvSmartVerify.setText(this.mContext.getString(R.string.auth_success_text));
            // Once verified, the panel stops taking clicks, so reopening the page cannot replace
            // the stored result.
            this.mRlSmartVerify.setClickable(false);
            return;
        }
        this.mSbvVerifyButton.setAnimationEnable(true);
        this.mTvSmartVerify.setText(this.mContext.getString(R.string.auth_click_start_text));
        this.mRlSmartVerify.setClickable(true);
    }

    /**
     * Repeats the checks in applyOpenPartner without toasts; a disabled button gets a flat color
     * and an enabled one the blue selector drawable.
     */
    private void updateOpenButtonStatus() {
        if (ObjectUtil.isNull(this.mCbAgreement) || !this.mCbAgreement.isChecked()) {
            this.mBtnPartnerApply.setEnabled(false);
            this.mBtnPartnerApply.setBackgroundColor(this.mContext.getResources().getColor(R.color.color_A900A0E9));
        } else if (StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase("smart")) {
            if (ObjectUtil.isNull(this.mSmartCodeBean) || StringUtil.isBlank(this.mSmartCodeBean.getSessionId()) || StringUtil.isBlank(this.mSmartCodeBean.getSig()) || StringUtil.isBlank(this.mSmartCodeBean.getToken()) || StringUtil.isBlank(this.mSmartCodeBean.getScene())) {
                this.mBtnPartnerApply.setBackgroundColor(this.mContext.getResources().getColor(R.color.color_A900A0E9));
                this.mBtnPartnerApply.setEnabled(false);
                return;
            }
            this.mBtnPartnerApply.setEnabled(true);
            this.mBtnPartnerApply.setBackground(this.mContext.getResources().getDrawable(R.drawable.btn_blue_selector, null));
        } else if (ObjectUtil.isNull(this.mVerifyImg) || ObjectUtil.isNull(this.mVerifyImg.getText()) || StringUtil.isBlank(this.mVerifyImg.getText().toString())) {
            this.mBtnPartnerApply.setBackgroundColor(this.mContext.getResources().getColor(R.color.color_A900A0E9));
            this.mBtnPartnerApply.setEnabled(false);
        } else {
            this.mBtnPartnerApply.setEnabled(true);
            this.mBtnPartnerApply.setBackground(this.mContext.getResources().getDrawable(R.drawable.btn_blue_selector, null));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the final text matters here, so the other two watcher methods stay empty.
        updateOpenButtonStatus();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateOpenButtonStatus();
        // The toggle is reported to the Sensors Data click tracker after the button state is
        // refreshed.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
