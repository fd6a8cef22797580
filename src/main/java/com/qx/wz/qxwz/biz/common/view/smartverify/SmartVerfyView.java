/*
 * A LinearLayout that shows either an image-captcha panel or a smart-verification panel, depending
 * on the captcha type passed to updateCaptchaSwitcher. The image panel asks its
 * OnSmartVerfyViewListener to load a picture, which the host then displays through
 * imgVerifyResult. The smart panel opens SmartH5Activity, and the host reports the outcome through
 * smartVerifyResult. resetVerifyMsg clears the held result and reapplies the last type, and the
 * getters expose the type, the result and the typed code.
 */
package com.qx.wz.qxwz.biz.common.view.smartverify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 智能方式共用的view
 */
public class SmartVerfyView extends LinearLayout {
  private final String TAG = SmartVerfyView.class.getSimpleName();
  private Context mContext;
  /**图片验证码布局*/
  private RelativeLayout mRlImVerify;
  private ImageView mIvVerifyImg;
  private REditText mVerifyImg;
  /**智能验证布局*/
  private RelativeLayout mRlSmartVerify;
  private TextView mTvSmartVerify;
  private SmartButtonView mSbvVerifyButton;
  private SmartCodeBean mSmartCodeBean;
  private String mPicCaptchaCode;
  private String mCaptchaType;

  private OnSmartVerfyViewListener mOnSmartVerfyViewListener;

  public SmartVerfyView(Context context) {
    super(context);
    init(context);
  }

  public SmartVerfyView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SmartVerfyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }



  /**
   * Inflates view_smart_verfy into this layout before looking up children, so every findViewById
   * here depends on those ids existing in that layout.
   */
  private void init(Context context) {
    this.mContext = context;
    Static.INFLATER.inflate(R.layout.view_smart_verfy, this);

    mRlImVerify = findViewById(R.id.sv_rl_im_verify);
    mRlSmartVerify = findViewById(R.id.sv_rl_smart_verify);
    mTvSmartVerify = findViewById(R.id.sv_tv_smart_verify);
    mIvVerifyImg = findViewById(R.id.sv_iv_get_verify_img);
    mVerifyImg = findViewById(R.id.sv_et_verify_img);
    mSbvVerifyButton = findViewById(R.id.sv_sbv_verify_button);

    // Tapping the captcha image asks the listener for a fresh image. The analytics call runs
    // whether or not a listener is set.
    mIvVerifyImg.setOnClickListener(new OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
          if(ObjectUtil.nonNull(mOnSmartVerfyViewListener)){
            mOnSmartVerfyViewListener.doEventForImgVerify();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    // The smart panel opens the H5 verification screen. smartVerifyResult turns this click off
    // once a successful result is in.
    mRlSmartVerify.setOnClickListener(new OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        SmartH5Activity.startDefaultRouterActivity(mContext);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });

  }


  //切换智能验证类型
  public void updateCaptchaSwitcher(String captchaType){
    // Only a non-blank type that equals SMART_VERIFY's code, ignoring case, shows the smart panel.
    // A null, blank or any other type falls back to the image panel and immediately requests an
    // image, so each such call triggers a new image load.
    mCaptchaType = captchaType;
    if(StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SmartCaptchaTypeEnum.SMART_VERIFY.getCode())){
      mRlImVerify.setVisibility(GONE);
      mRlSmartVerify.setVisibility(VISIBLE);
    }
    else{
      mRlImVerify.setVisibility(VISIBLE);
      mRlSmartVerify.setVisibility(GONE);
      if(ObjectUtil.nonNull(mOnSmartVerfyViewListener)){
        mOnSmartVerfyViewListener.doEventForImgVerify();
      }
    }
  }

  //智能验证结果
  public void smartVerifyResult(boolean isSkipToSlide,SmartCodeBean codeBean) {
    // The bean is stored before the view null checks, so getSmartCodeBean reflects it even when
    // the views are missing.
    mSmartCodeBean = codeBean;
    if(ObjectUtil.isNull(mSbvVerifyButton) || ObjectUtil.isNull(mTvSmartVerify)){
      return ;
    }
    // The success state needs isSkipToSlide to be true and the bean to be non-null. For example,
    // (true, null) still shows the start prompt and keeps the panel clickable.
    if(isSkipToSlide && ObjectUtil.nonNull(codeBean)){
      mSbvVerifyButton.setAnimationEnable(false);
      mTvSmartVerify.setText(mContext.getString(R.string.auth_success_text));
      mRlSmartVerify.setClickable(false);
    }
    else{
      mSbvVerifyButton.setAnimationEnable(true);
      mTvSmartVerify.setText(mContext.getString(R.string.auth_click_start_text));
      mRlSmartVerify.setClickable(true);
    }
  }
  /**
   * Clearing the state and calling smartVerifyResult(false, null) restores the smart panel to its
   * start prompt. updateCaptchaSwitcher with the stored type then re-picks the panel and, in image
   * mode, reloads the picture.
   */
  public void resetVerifyMsg(){
    mPicCaptchaCode = null;
    mSmartCodeBean = null;
    smartVerifyResult(false, null);
    if(ObjectUtil.nonNull(mVerifyImg)){
      mVerifyImg.setText("");
    }
    updateCaptchaSwitcher(mCaptchaType);
  }
  /**
   * image must be non-null because getPic is called on it. A blank picture string leaves the
   * current image unchanged; otherwise BitmapUtil decodes it into the ImageView.
   */
  public void imgVerifyResult(Image image) {
    String bg = image.getPic();
    if (StringUtil.isNotBlank(bg)) {
      Bitmap bitmap = BitmapUtil.bytes2Bimap(bg);
      mIvVerifyImg.setImageBitmap(bitmap);
    }
  }

  public void setOnSmartVerfyViewListener(OnSmartVerfyViewListener onSmartVerfyViewListener) {
    mOnSmartVerfyViewListener = onSmartVerfyViewListener;
  }

  public SmartCodeBean getSmartCodeBean(){
    return mSmartCodeBean;
  }
  public String getPicCaptchaCode(){
    return mPicCaptchaCode;
  }
  public String getCaptchaType(){
    return mCaptchaType;
  }

  /**
   * Returns the typed captcha text, or null when the field or its text is missing.
   */
  public String getImgCodeText(){
    if(ObjectUtil.nonNull(mVerifyImg) && ObjectUtil.nonNull(mVerifyImg.getText())){
      return mVerifyImg.getText().toString();
    }
    return null;
  }
  public interface OnSmartVerfyViewListener{
    void doEventForImgVerify();
  }
}
