/*
 * A captcha panel that shows either an image captcha (a code image with an input field) or a
 * tappable smart-verification row, chosen by a type fetched from the server. startVerify stores
 * the scene keys and asks SmartAutoVerfyViewManager for the captcha switch. CaptchaSwitcherImp
 * passes the answer to updateCaptchaSwitcher, using the image type if the request fails; that
 * method toggles the rows and fetches an image when needed. A smart-verification outcome arrives
 * through smartVerifyResult, and getcheckedVerifyParams turns the current state into request
 * parameters, or returns null after a toast. resetVerify clears the input and state, then reruns
 * the setup for the current type.
 */
package com.qx.wz.qxwz.biz.common.view.smartverify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class SmartAutoVerfyView extends LinearLayout {

    private final String TAG = "SmartVerfyView";
    private Context mContext;

    private LinearLayout mRlImVerify;
    private RelativeLayout mRlSmartVerify;

    private TextView mTvSmartVerify;
    private ImageView mIvVerifyImg;
    private LoginAccountLayout mLalImgVerify;
    private SmartButtonView mSbvVerifyButton;
    /**
     * Hidden in smart mode and shown in image mode by updateCaptchaSwitcher.
     */
    private View buttom_line;

    private String mPicType;//图形验证码验证场景常量
    private String mConfigKey;//获取验证码开关配置，场景常量
    private String mCaptchaType;//验证码类型
    private SmartCodeBean mSmartCodeBean;//自动认证结果

    private SmartAutoVerfyViewManager mSmartAutoVerfyViewManager;//验证码相关操作Manager
    private CaptchaSwitcherImp mCaptchaSwitcherImp;//验证码相关操作接口回调实现

    public SmartAutoVerfyView(Context context) {
        super(context);
        init(context);
    }

    public SmartAutoVerfyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public SmartAutoVerfyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_smart_auto_verfy, this);
        buttom_line = findViewById(R.id.buttom_line);
        mRlImVerify = findViewById(R.id.sv_rl_im_verify);
        mRlSmartVerify = findViewById(R.id.sv_rl_smart_verify);
        mTvSmartVerify = findViewById(R.id.sv_tv_smart_verify);
        mIvVerifyImg = findViewById(R.id.sv_iv_get_verify_img);
        mLalImgVerify = findViewById(R.id.lal_img_verify);
        mSbvVerifyButton = findViewById(R.id.sv_sbv_verify_button);

        mLalImgVerify.setTitle(getStr(R.string.login_input_verify_img_title));
        mLalImgVerify.setEdInputHint(getStr(R.string.register_verify_code_hint_img));

        // Created before the listeners are set, so clicks always find a manager; the one
        // CaptchaSwitcherImp sends every manager result back into this view.
        mSmartAutoVerfyViewManager = new SmartAutoVerfyViewManager();
        mCaptchaSwitcherImp = new CaptchaSwitcherImp();

        mIvVerifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (ObjectUtil.nonNull(mSmartAutoVerfyViewManager)) {
                    // Tapping the image fetches a new one for the stored mPicType, which is null
                    // until startVerify has run.
                    SmartAutoVerfyView.this.mSmartAutoVerfyViewManager.getImgVerificationCode(mPicType, mCaptchaSwitcherImp);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mRlSmartVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Only launches the page; this view takes the verification outcome solely through
                // smartVerifyResult.
                SmartH5Activity.startDefaultRouterActivity(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }



   /**
     * 获取验证码开关配置
     *
     * @param key                           获取验证码开关配置，场景常量
     * @param mPicType                      图形验证码时验证场景常量
     */

    public void startVerify( String key, String mPicType) {
        // Both keys must be stored before the manager answers, because the image fetch that may
        // follow reads mPicType.
        this.mConfigKey = key;
        this.mPicType = mPicType;
        if (ObjectUtil.nonNull(mSmartAutoVerfyViewManager)) {
            this.mSmartAutoVerfyViewManager.getCaptchaSwitcher(mConfigKey, mCaptchaSwitcherImp);
        }

    }

    /**
     * 加载验证码类型
     */
    public void updateCaptchaSwitcher(String mCaptchaType) {
        this.mCaptchaType = mCaptchaType;
        // Comparison ignores case, and a null, blank or any other type falls through to image
        // mode.
        if(StringUtil.isNotBlank(this.mCaptchaType) && this.mCaptchaType.equalsIgnoreCase(SmartCaptchaTypeEnum.SMART_VERIFY.getCode())){
            //智能验证码
            mRlImVerify.setVisibility(GONE);
            mRlSmartVerify.setVisibility(VISIBLE);
            buttom_line.setVisibility(GONE);
        }else{
            //图形验证码
            mRlImVerify.setVisibility(VISIBLE);
            mRlSmartVerify.setVisibility(GONE);
            buttom_line.setVisibility(VISIBLE);
            if (ObjectUtil.nonNull(mSmartAutoVerfyViewManager)) {
                // Each switch into image mode fetches a fresh image for mPicType.
                this.mSmartAutoVerfyViewManager.getImgVerificationCode(mPicType,mCaptchaSwitcherImp);
            }
        }

    }


    /**
     * 验证结果
     */
    public void smartVerifyResult(boolean mResult, SmartCodeBean mSmartCodeBean) {
        // Stored even for a failed or null result, so getcheckedVerifyParams always checks the
        // latest outcome.
        this.mSmartCodeBean = mSmartCodeBean;
        if(ObjectUtil.isNull(mSbvVerifyButton) || ObjectUtil.isNull(mTvSmartVerify)){
            return;
        }

        // Success needs both a true flag and a non-null bean; the button animation then stops and
        // the row stops taking taps, and any other case re-enables both.
        if(mResult && ObjectUtil.nonNull(mSmartCodeBean)){
            mSbvVerifyButton.setAnimationEnable(false);
            mTvSmartVerify.setText(mContext.getString(R.string.auth_success_text));
            mRlSmartVerify.setClickable(false);
        }else{
            mSbvVerifyButton.setAnimationEnable(true);
            mTvSmartVerify.setText(mContext.getString(R.string.auth_click_start_text));
            mRlSmartVerify.setClickable(true);
        }
    }

    /***
     * 重置验证码
     */
    public void resetVerify(){
        // smartVerifyResult(false, null) also leaves the bean null and the row clickable, and
        // updateCaptchaSwitcher reuses the last type without a new switch request.
        mSmartCodeBean = null;
        smartVerifyResult(false,null);
        if(ObjectUtil.nonNull(mLalImgVerify)){
            mLalImgVerify.getEdInput().setText("");
        }
        updateCaptchaSwitcher(mCaptchaType);
    }

    /**
     * 图形验证结果
     */
    public void imgVerifyResult(Image mData) {
        // A blank picture leaves the previously shown image in place.
        if(StringUtil.isNotBlank(mData.getPic())){
            Bitmap codeBitmap = BitmapUtil.bytes2Bimap(mData.getPic());
            mIvVerifyImg.setImageBitmap(codeBitmap);
        }
        if(StringUtil.isNotBlank(mData.getPic())){
            Bitmap codeBitmap = BitmapUtil.bytes2Bimap(mData.getPic());
            mIvVerifyImg.setImageBitmap(codeBitmap);
        }
    }


    /**
     * Validates the current mode first and returns null after a toast when data is missing. In
     * smart mode, all four bean fields must be non-blank; in image mode, the input must be
     * non-null. For example, image input "ab12" yields the token entries plus picCaptchaCode=ab12
     * and the image captchaType.
     */
    public Map<String, String> getcheckedVerifyParams(){
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SmartCaptchaTypeEnum.SMART_VERIFY.getCode())){
            if(ObjectUtil.isNull(mSmartCodeBean) || StringUtil.isBlank(mSmartCodeBean.getSessionId()) || StringUtil.isBlank(mSmartCodeBean.getSig()) || StringUtil.isBlank(mSmartCodeBean.getToken()) || StringUtil.isBlank(mSmartCodeBean.getScene())){
                AppToast.showToast(mContext.getString(R.string.qx_parter_smart_verify_not_check));
                return null;
            }
        }else{
            if(ObjectUtil.isNull(mLalImgVerify) || ObjectUtil.isNull(mLalImgVerify.getInput())){
                AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
                return null;
            }
        }
        Map<String, String> map = QXHashMap.getTokenHashMap();
        // Repeats the same type test as the validation, so the parameters always match the branch
        // that was checked.
        if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SmartCaptchaTypeEnum.SMART_VERIFY.getCode())){
            map.put("aiSessionId",mSmartCodeBean.getSessionId());
            map.put("aiSig",mSmartCodeBean.getSig());
            map.put("aiToken",mSmartCodeBean.getToken());
            map.put("aiScene",mSmartCodeBean.getScene());
            map.put("captchaType",SmartCaptchaTypeEnum.SMART_VERIFY.getCode());
        }else{
            map.put("picCaptchaCode", mLalImgVerify.getInput());
            map.put("captchaType",SmartCaptchaTypeEnum.IMG_VERIFY.getCode());
        }

        return map;
    }

    public SmartCodeBean getSmartCodeBean() {
        return mSmartCodeBean;
    }

    public String getCaptchaType() {
        return mCaptchaType;
    }

    public String getImgCode() {
        // Returns null when the field or its input is missing, matching the image-mode check in
        // getcheckedVerifyParams.
        if (ObjectUtil.isNull(mLalImgVerify) || ObjectUtil.isNull(mLalImgVerify.getInput())) {
            return null;
        }
        return mLalImgVerify.getInput();
    }

    public void setPicCaptchaTitleColor(@ColorInt int mColorInt){
        if(ObjectUtil.nonNull(mLalImgVerify)){
            mLalImgVerify.getTitle().setTextColor(mColorInt);
        }
    }

    public void setSmartCaptchaTitleColor(@ColorInt int mColorInt){
        if(ObjectUtil.nonNull(mTvSmartVerify)){
            mTvSmartVerify.setTextColor(mColorInt);
        }
    }

    private String getStr(@StringRes int id) {
        return mContext.getResources().getString(id);
    }

    public interface CaptchaSwitcherListener{
        void getCaptchaSwitcherSuccess(String mCaptchaType);//验证码类型种类
        void getCaptchaSwitcherFail(RxException mFail);//请求失败
        void getImgVerificationCodeSuccess(Image mImage);//请求获取图形验证码成功
    }


    /**
     * Non-static, so its callbacks can call this view's update methods directly.
     */
    public class CaptchaSwitcherImp implements CaptchaSwitcherListener {

        @Override
        public void getCaptchaSwitcherSuccess(String mCaptchaType) {
            updateCaptchaSwitcher(mCaptchaType);
        }

        @Override
        public void getCaptchaSwitcherFail(RxException mFail) {
            //获取失败则按图形验证码
            getCaptchaSwitcherSuccess(SmartCaptchaTypeEnum.IMG_VERIFY.getCode());
        }

        @Override
        public void getImgVerificationCodeSuccess(Image mImage) {
            imgVerifyResult(mImage);
        }
    }


}
