/*
 * Runs the partner application screen, which shows either an image captcha or a smart verification
 * block and then sends an "ambassador" application through the presenter. The captcha type
 * reported to getCaptchaSwitcherSuccess is stored in mCaptchaType. That stored type decides which
 * block is visible, what applyOpenPartner checks before submitting, which keys go into the
 * request, and how applyOpenFail resets the captcha. A null, blank or unrecognised type is always
 * handled as image verification. mSmartCodeBean is set only through smartVerifyResult, and a
 * successful application only posts an EventApplyOpen.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventApplyOpen;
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

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyOpenView extends ApplyOpenContract.View {
  /**
   * Fallback type used when the switcher request fails; only SMART_VERIFY is ever compared,
   * ignoring case.
   */
  private static final String IMG_VERIFY = "image";
  private static final String SMART_VERIFY = "smart";
  /**
   * Null until a switcher callback arrives, so a submit before then takes the image path.
   */
  private       String         mCaptchaType;
  @BindView(R.id.iv_get_verify_img)
  ImageView            mIvVerifyImg;
  @BindView(R.id.et_verify_img)
  REditText            mVerifyImg;
  @BindView(R.id.rl_im_verify)
  RelativeLayout       mRlImVerify;
  //智能验证
  @BindView(R.id.rl_smart_verify)
  RelativeLayout       mRlSmartVerify;
  @BindView(R.id.tv_smart_verify)
  TextView             mTvSmartVerify;
  @BindView(R.id.checkbox_agreement)
  CheckBox             mCbAgreement;
  @BindView(R.id.sbv_verify_button)
  SmartButtonView      mSbvVerifyButton;
  //服务条款
  @BindView(R.id.tv_fwtk)
  TextView             mTvFwtk;
  /**
   * Result of the smart check; null means the user still has to verify.
   */
  private       SmartCodeBean  mSmartCodeBean;

  /**
   * Copied from the input only at submit time, after the blank check passes.
   */
  private String mPicCaptchaCode;          // 图片验证码
  private ApplyOpenPresenter mPresenter;

  public ApplyOpenView(Context mContext, View view, ApplyOpenPresenter mPresenter) {
    this.mContext = mContext;
    setView(view);
    this.mPresenter = mPresenter;
  }

  @Override
  public void initView() {
    // Bound fields can be null after unbind, hence the guard.
    if (ObjectUtil.nonNull(mTvFwtk)) {
      mTvFwtk.setText(
          SpannableBuilder.create(mContext)
              .append(mContext.getString(R.string.auth_service_agree), R.dimen.smaller,
                  R.color.gray_999999)
              .append(mContext.getString(R.string.qx_parter_auth_service_fktk), R.dimen.smaller,
                  R.color.blue_00A0E9).build());
    }
  }

  @Override
  public void getCaptchaSwitcherSuccess(String captcha) {
    this.mCaptchaType = captcha;
    // For example, "SMART" selects the smart block, while "" or "image" selects the image block
    // and requests a new picture.
    if (StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(
        SMART_VERIFY)) {//智能验证
      mRlImVerify.setVisibility(View.GONE);
      mRlSmartVerify.setVisibility(View.VISIBLE);
    } else {//图片验证
      mRlImVerify.setVisibility(View.VISIBLE);
      mRlSmartVerify.setVisibility(View.GONE);
      // The image path needs a picture at once, so it is fetched here.
      mPresenter.getImgVerify();
    }
  }

  @Override
  public void getCaptchaSwitcherFail(RxException ee) {
    // Any switcher error falls back to image verification.
    getCaptchaSwitcherSuccess(IMG_VERIFY);
  }


  @Override
  public void getImgVerifySuccess(Image entity) {
    // A null result leaves whatever picture is already shown.
    if (ObjectUtil.isNull(entity)) {
      return;
    }
    String pic = entity.getPic();
    if (StringUtil.isNotBlank(pic)) {
      // A blank pic string also keeps the current picture.
      Bitmap bitmap = BitmapUtil.bytes2Bimap(pic);
      mIvVerifyImg.setImageBitmap(bitmap);
    }
  }

  @Override
  public void getImgVerifyFail(RxException ee) {
    if (ObjectUtil.nonNull(mIvVerifyImg)) {
      // Sets only the background, so an earlier bitmap is not removed.
      mIvVerifyImg.setBackgroundResource(R.mipmap.default_error_img);
    }
  }

  @Override
  void applyOpenPartner() {
    // The agreement box is checked before either captcha, so an unchecked box always shows the
    // protocol toast and nothing is sent.
    if (!ObjectUtil.isNull(mCbAgreement) && mCbAgreement.isChecked()) {
      //判断智能验证还是图片验证
      if (StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(
          SMART_VERIFY)) {//智能
        // All four smart fields must be non-blank; a missing bean means the user has not verified
        // yet.
        if (ObjectUtil.isNull(mSmartCodeBean) || StringUtil.isBlank(mSmartCodeBean.getSessionId())
            || StringUtil.isBlank(mSmartCodeBean.getSig()) || StringUtil.isBlank(
            mSmartCodeBean.getToken())
            || StringUtil.isBlank(mSmartCodeBean.getScene())) {
          AppToast.showToast(mContext.getString(R.string.qx_parter_smart_verify_not_check));
          return;
        }
      } else {//图片
        if (ObjectUtil.isNull(mVerifyImg) || ObjectUtil.isNull(mVerifyImg.getText())
            || StringUtil.isBlank(mVerifyImg.getText().toString())) {
          AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
          return;
        } else {
          mPicCaptchaCode = mVerifyImg.getText().toString();
        }
      }
      // The request starts from the token map, and the captcha fields are added on top of it.
      Map<String, String> requestData = QXHashMap.getTokenHashMap();
      // Repeats the earlier type test so the keys sent match the fields just validated.
      if (StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(
          SMART_VERIFY)) {//智能验证
        requestData.put("aiSessionId", mSmartCodeBean.getSessionId());
        requestData.put("aiSig", mSmartCodeBean.getSig());
        requestData.put("aiToken", mSmartCodeBean.getToken());
        requestData.put("aiScene", mSmartCodeBean.getScene());
      } else {//图片验证码
        requestData.put("picCaptchaCode", mPicCaptchaCode);
      }
      requestData.put("captchaType", mCaptchaType);
      requestData.put("type", "ambassador");//大使
      requestData.put("ambType", "ambassador");//大使
      mPresenter.applyOpenPartner(requestData);
    } else {
      AppToast.showToast(mContext.getString(R.string.qx_parter_agree_qx_protocol_tips));
    }
  }

  @Override
  void applyOpenSuccess() {
    EventBus.getDefault().post(new EventApplyOpen());
  }

  @Override
  void applyOpenFail(RxException e) {
    //请求失败后 --> 重置验证码
    if (StringUtil.isNotBlank(mCaptchaType) && mCaptchaType.equalsIgnoreCase(SMART_VERIFY)) {//智能验证
      // Passing false and null clears the stored bean and resets the button, so the user must
      // verify again.
      smartVerifyResult(false, null);
    } else {
      // Clears the typed code and loads a fresh picture, because the old captcha is no longer
      // usable.
      getVerifyImg();
    }
  }

  /**
   * 跳转至 服务协议
   */
  @OnClick(R.id.tv_fwtk)
  public void gotoFwtk() {
    Intent intent = new Intent(mContext, WebViewActivity.class);
    intent.putExtra("url", "https://www.provider.example/terms/amb-protocol.html");
    IntentUtil.startActivity(mContext, intent);
  }


  /**
   * 获取验证码
   */
  @OnClick(R.id.iv_get_verify_img)
  public void getVerifyImg() {
    if (ObjectUtil.nonNull(mVerifyImg) && ObjectUtil.nonNull(mVerifyImg.getText())) {
      // Clearing first stops a code typed for the previous picture from being sent with the new
      // one.
      mVerifyImg.getText().clear();
    }
    mPresenter.getImgVerify();
  }

  /**
   * 提交申请
   */
  @OnClick(R.id.btn_partner_apply)
  public void submitApply(View view) {
    applyOpenPartner();
  }

  /**
   * 跳转智能验证界面
   */
  @OnClick(R.id.rl_smart_verify)
  public void goToSmartVerifyPage() {
    //访问网页
    SmartH5Activity.startDefaultRouterActivity(mContext);
  }

  /**
   * 智能验证结果回调接收
   */
  public void smartVerifyResult(boolean isSucc, SmartCodeBean vBean) {
    // The bean is stored before the view check, so the result is kept even when the views are
    // unbound.
    this.mSmartCodeBean = vBean;
    if (ObjectUtil.isNull(mSbvVerifyButton) || ObjectUtil.isNull(mTvSmartVerify) || ObjectUtil.isNull(
        mRlSmartVerify)) {
      return;
    }
    // A failure or a null bean returns the block to its clickable start state; success locks it so
    // it cannot be tapped again.
    if (!isSucc || ObjectUtil.isNull(mSmartCodeBean)) {
      mSbvVerifyButton.setAnimationEnable(true);
      mTvSmartVerify.setText(mContext.getString(R.string.auth_click_start_text));
      mRlSmartVerify.setClickable(true);
    } else {
      mSbvVerifyButton.setAnimationEnable(false);
      mTvSmartVerify.setText(mContext.getString(R.string.auth_success_text));
      mRlSmartVerify.setClickable(false);
    }
  }
}
