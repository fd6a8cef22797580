/*
 * An image captcha row that shows a captcha picture and collects the code the user types.
 * startVerify stores the picture type and asks CaptchaAutoVerfyViewManager for an image. On
 * success the manager calls CaptchaSwitcherImp, which passes the Image to imgVerifyResult to
 * decode and display it. Tapping the picture, or calling getImgVerificationCode or resetVerify,
 * fetches a new image with the stored type; before startVerify that type is null.
 * getCheckedVerifyParams and getImgCode read the typed text for the caller's request.
 */
package com.qx.wz.qxwz.biz.common.view.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartCaptchaTypeEnum;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * 功能：图片验证码输入View，点击图片刷新验证码
 */
public class CaptchaAutoVerfyView extends LinearLayout {

    private final String TAG = CaptchaAutoVerfyView.class.getSimpleName();
    private CaptchaAutoVerfyViewManager mCaptchaAutoVerfyViewManager;
    private Context mContext;
    /**
     * Fixed to the IMG_VERIFY code in init and never changed; only getCaptchaType reads it.
     */
    private String mCaptchaType;
    private View buttom_line;
    /**
     * Null until startVerify runs; any fetch made earlier sends a null "type" parameter.
     */
    private String mPicType;
    private LinearLayout mRlImVerify;
    private ImageView mIvVerifyImg;
    private LoginAccountLayout mLalImgVerify;
    private CaptchaSwitcherImp mCaptchaSwitcherImp;

    public CaptchaAutoVerfyView(Context context) {
        super(context);
        init(context);
    }

    public CaptchaAutoVerfyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CaptchaAutoVerfyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. mContext is assigned first because getStr reads it. Each
     * view gets its own manager and callback instance.
     */
    private void init(Context context) {
        mContext = context;
        mCaptchaType = SmartCaptchaTypeEnum.IMG_VERIFY.getCode();
        LayoutInflater.from(getContext()).inflate(R.layout.view_captcha_auto_verfy, this);
        buttom_line = findViewById(R.id.buttom_line);
        mRlImVerify = findViewById(R.id.sv_rl_im_verify);
        mIvVerifyImg = findViewById(R.id.sv_iv_get_verify_img);
        mLalImgVerify = findViewById(R.id.lal_img_verify);
        mLalImgVerify.setTitle(getStr(R.string.login_input_verify_img_title));
        mLalImgVerify.setEdInputHint(getStr(R.string.register_verify_code_hint_img));
        mCaptchaAutoVerfyViewManager = new CaptchaAutoVerfyViewManager();
        mCaptchaSwitcherImp = new CaptchaSwitcherImp();

        // Tapping the picture refreshes the captcha with the same picture type as the last
        // startVerify.
        mIvVerifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (ObjectUtil.nonNull(mCaptchaAutoVerfyViewManager)) {
                    mCaptchaAutoVerfyViewManager.getImgVerificationCode(mPicType, mCaptchaSwitcherImp);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * An inner class, so the manager's success callback reaches this view's imgVerifyResult.
     */
    public class CaptchaSwitcherImp implements CaptchaSwitcherListener {

        @Override
        public void getImgVerificationCodeSuccess(Image image) {
            imgVerifyResult(image);
        }

    }

    public void startVerify(String picType) {
        mPicType = picType;
        if (ObjectUtil.nonNull(mCaptchaAutoVerfyViewManager)) {
            mCaptchaAutoVerfyViewManager.getImgVerificationCode(mPicType, mCaptchaSwitcherImp);
        }
    }

    public void getImgVerificationCode() {
        if (ObjectUtil.nonNull(mCaptchaAutoVerfyViewManager)) {
            mCaptchaAutoVerfyViewManager.getImgVerificationCode(mPicType, mCaptchaSwitcherImp);
        }
    }

    /**
     * Clears the typed code first, so an old answer is never sent along with the new image.
     */
    public void resetVerify() {
        if (ObjectUtil.nonNull(mLalImgVerify)) {
            mLalImgVerify.getEdInput().setText("");
        }
        getImgVerificationCode();
    }

    /**
     * The image must be non-null. Its pic string is decoded by BitmapUtil.bytes2Bimap into the
     * bitmap that is shown; a blank pic leaves the current picture in place.
     */
    public void imgVerifyResult(Image image) {
        String message = image.getPic();
        if (StringUtil.isNotBlank(message)) {
            Bitmap bitmap = BitmapUtil.bytes2Bimap(message);
            mIvVerifyImg.setImageBitmap(bitmap);
        }
        String imgUrl = image.getPic();
        if (StringUtil.isNotBlank(imgUrl)) {
            Bitmap bitmap = BitmapUtil.bytes2Bimap(imgUrl);
            mIvVerifyImg.setImageBitmap(bitmap);
        }
    }

    /**
     * Only a null row or null input is rejected, with a toast and a null return. Otherwise the
     * token map from QXHashMap receives the typed text under both imageCode and picCaptchaCode,
     * plus captchaType set to the IMG_VERIFY code.
     */
    public Map<String, String> getCheckedVerifyParams() {
        if (ObjectUtil.isNull(mLalImgVerify) || ObjectUtil.isNull(mLalImgVerify.getInput())) {
            AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
            return null;
        }
        Map<String, String> paramHashMap = QXHashMap.getTokenHashMap();
        String verificationCode = mLalImgVerify.getInput();
        paramHashMap.put("imageCode", verificationCode);
        paramHashMap.put("picCaptchaCode", verificationCode);
        paramHashMap.put("captchaType", SmartCaptchaTypeEnum.IMG_VERIFY.getCode());
        return paramHashMap;
    }

    public String getCaptchaType() {
        return mCaptchaType;
    }

    /**
     * Uses the same null check as getCheckedVerifyParams but shows no toast; callers must handle
     * null.
     */
    public String getImgCode() {
        if (ObjectUtil.isNull(mLalImgVerify) || ObjectUtil.isNull(mLalImgVerify.getInput())) {
            return null;
        }
        return mLalImgVerify.getInput();
    }

    /**
     * Only success is reported, because the manager's failure handler is empty, so a failed fetch
     * leaves the old picture on screen.
     */
    public interface CaptchaSwitcherListener {

        void getImgVerificationCodeSuccess(Image image);
    }

    private String getStr(@StringRes int strID) {
        return mContext.getResources().getString(strID);
    }

    public void setPicCaptchaTitleColor(@ColorInt int color) {
        if(ObjectUtil.nonNull(mLalImgVerify)) {
            mLalImgVerify.getTitle().setTextColor(color);
        }
    }

}
