/*
 * Drives the form that binds a third-party account to a new phone registration. initView styles
 * the labels, shows the third-party nickname read-only, and starts the verify widget under the
 * regBind type. The send-code button collects the phone number and the widget's verify parameters
 * and asks the presenter for an SMS code. The returned CaptchaCodeBean is kept, and its captcha
 * token is required later at submission. Submitting checks the phone, SMS code, captcha token,
 * third-party identifiers and agreement box in that order before building the request. A failed
 * registration resets the widget and clears the code and token, so the user must request a new
 * SMS.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.SpannableBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class UnionRegisterView extends UnionRegisterContract.View implements SmsCountDown {

  private UnionRegisterContract.Presenter mPresenter;
  @BindView(R.id.union_register_phone)
  LoginAccountLayout mRegisterPhone;
  @BindView(R.id.union_register_nickname)
  LoginAccountLayout mNickname;
  @BindView(R.id.union_register_svv)
  SmartAutoVerfyView mRegisterSvv;
  @BindView(R.id.union_register_phone_inputverify_layout)
  LoginInputVerifyCodeLayout mLoginInputVerifyCodeLayout;
  @BindView(R.id.checkbox_agreement)
  CheckBox mCbAgreement;
  @BindView(R.id.tv_fwtk)
  TextView mTvFwtk;
  // 第三方登录绑定手机号提示
  @BindView(R.id.tv_register_binded_tips)
  TextView mTvRegisterBindedTips;

  /**
   * Set only by a successful SMS request and cleared by a failed registration; submission refuses
   * to run while it is null or its token is blank.
   */
  private CaptchaCodeBean mCaptchaCodeBean;

  /**
   * Submission rejects it when it is null or when unionId, accessToken and openId are all blank.
   */
  private ThirdPartyInfo mThirdPartyInfo;


  /**
   * Context, presenter and info are stored before setView receives the root view.
   */
  public UnionRegisterView(Context context, View v, UnionRegisterContract.Presenter presenter, ThirdPartyInfo thirdPartyInfo) {
    mContext = context;
    mPresenter = presenter;
    mThirdPartyInfo = thirdPartyInfo;
    setView(v);
  }


  @Override
  public void initView() {
    // 区分勾选协议所带的文字颜色
    mTvFwtk.setText(SpannableBuilder.create(mContext)
        .append(mContext.getString(R.string.qx_binded_checkbox_title), R.dimen.smaller, R.color.gray_999999)
        .append(mContext.getString(R.string.qx_binded_checkbox_protocol), R.dimen.smaller, R.color.blue_00A0E9)
        .build()
    );
    // 处理第三方注册绑定提示文字
    initialRegisterBindedTipsView();
    // 设置注册手机号布局
    mRegisterPhone.setTitle(getStr(R.string.third_party_registration_phone));
    mRegisterPhone.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
    mRegisterPhone.setEdInputHint(getStr(R.string.third_party_registration_phone_hint));
    // 设置登录账号显示为第三方返回的昵称
    mNickname.setInputable(false);
    mNickname.setTitle(mContext.getString(R.string.third_binded_nick_name));
    mNickname.setEdInputHint(getStr(R.string.third_account_input_nickname));
    // 设置第三方登录后返回的昵称
    mNickname.setInput(StringUtil.getEmptyFomartStr(mThirdPartyInfo.getNickName()));
    mNickname.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
    // 设置注册验证码输入布局
    mLoginInputVerifyCodeLayout.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
    mLoginInputVerifyCodeLayout.setEdInputHint(R.string.register_verify_code_hint);
    // 图形验证码分类 regBind
    mRegisterSvv.setVisibility(View.VISIBLE);
    mLoginInputVerifyCodeLayout.setVisibility(View.VISIBLE);
    // The widget is started with the regBind scene, the same type value that getVerifySms sends
    // with the SMS request.
    mRegisterSvv.startVerify("register_audit_captcha_type", "regBind");
    // 获取验证码
    mLoginInputVerifyCodeLayout.getEdFunc().setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        getVerifySms();
        // Records the click for analytics after the SMS request has been attempted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    // 设置字体颜色
    mRegisterSvv.setPicCaptchaTitleColor(mContext.getResources().getColor(R.color.gray_333333));
    mRegisterSvv.setSmartCaptchaTitleColor(mContext.getResources().getColor(R.color.gray_333333));
  }

  /**
   * 获取验证码
   */
  public void getVerifySms() {
    // A missing layout or blank phone stops here with a toast, and nothing is sent.
    if (ObjectUtil.isNull(mRegisterPhone) || StringUtil.isBlank(mRegisterPhone.getInput())) {
      AppToast.showToast(R.string.phone_not_allow_null);
      return;
    }
    final String phone = mRegisterPhone.getInput();
    Map<String, String> params = QXHashMap.getTokenHashMap();
    params.put("receiver", phone);

    // 图形验证码
    if (ObjectUtil.nonNull(mRegisterSvv)) {
      Map<String, String> verifyParams = mRegisterSvv.getcheckedVerifyParams();
      // Empty verify parameters abort the request silently, with no toast.
      if (CollectionUtil.isEmpty(verifyParams)) {
        return;
      }
      params.putAll(verifyParams);
    }
    // type 验证码请求类型 sendType 验证类型
    // 注册: regBind
    params.put("type", "regBind");
    params.put("sendType", "sms");
    mPresenter.sendCaptchaForSms(params);
  }


  public void submitThirdPartyBindRegister() {
    // The checks run in a fixed order, and the first failure shows its toast and returns, so at
    // most one message appears per tap.
    if (ObjectUtil.isNull(mRegisterPhone) || StringUtil.isBlank(mRegisterPhone.getInput())) {
      AppToast.showToast(R.string.phone_not_allow_null);
      return;
    }
    if (ObjectUtil.isNull(mLoginInputVerifyCodeLayout) || StringUtil.isBlank(mLoginInputVerifyCodeLayout.getInput())) {
      AppToast.showToast(R.string.sms_not_allow_null);
      return;
    }
    if (ObjectUtil.isNull(mCaptchaCodeBean) || StringUtil.isBlank(mCaptchaCodeBean.getCaptchaToken())) {
      AppToast.showToast(R.string.third_register_lack_captcha_params);
      return;
    }
    // Rejected only when all three identifiers are blank; any one is enough, for example an openId
    // alone passes.
    if (ObjectUtil.isNull(mThirdPartyInfo) ||
        (StringUtil.isBlank(mThirdPartyInfo.getUnionId())
            && StringUtil.isBlank(mThirdPartyInfo.getAccessToken())
            && StringUtil.isBlank(mThirdPartyInfo.getOpenId()))) {
      AppToast.showToast(R.string.third_register_info_null);
      return;
    }
    // Checked last, so a missing field is reported before an unticked agreement box.
    if (!mCbAgreement.isChecked()) {
      AppToast.showToast(mContext.getString(R.string.qx_binded_agree_qx_protocol_tips));
      return;
    }
    String smsCode = mLoginInputVerifyCodeLayout.getInput();
    String phone = mRegisterPhone.getInput();
    Map<String, String> params = QXHashMap.getTokenHashMap();
    params.put("mobile", phone);
    params.put("captchaToken", mCaptchaCodeBean.getCaptchaToken());
    params.put("mobileCaptchaCode", smsCode); // 验证码
    // thirdSource and appId are put without a blank check, unlike the identifiers below.
    params.put("thirdSource", mThirdPartyInfo.getThirdSource()); // 第三方登录来源
    params.put("appId", mThirdPartyInfo.getAppId());
    // 只提交非空的第三方标识
    if (StringUtil.isNotBlank(mThirdPartyInfo.getOpenId())) {
      params.put("openId", mThirdPartyInfo.getOpenId());
    }
    if (StringUtil.isNotBlank(mThirdPartyInfo.getAccessToken())) {
      params.put("accessToken", mThirdPartyInfo.getAccessToken());
    }
    if (StringUtil.isNotBlank(mThirdPartyInfo.getUnionId())) {
      params.put("unionId", mThirdPartyInfo.getUnionId());
    }


    mPresenter.thirdPartyBindRegister(params);
  }

  /**
   * 第三方绑定账号提交按钮
   */
  @OnClick(R.id.btn_bind)
  public void doRegisterAndBinded() {
    submitThirdPartyBindRegister();
  }

  /**
   * 服务用户协议
   */
  @OnClick(R.id.tv_fwtk)
  public void gotoFwtk() {
    // Opens the service agreement page in the in-app web view.
    WebViewActivity.startRouterActivity(mContext, "https://www.provider.example/terms/oauth-statement.html");
  }

  @Override
  public void sendCaptchaForSmsFail(RxException e) {
    // A failed SMS request resets the verify widget, so a fresh verification is needed before
    // retrying.
    mRegisterSvv.resetVerify();
  }

  @Override
  public void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean) {
    this.mCaptchaCodeBean = captchaCodeBean;
    // Stores the token for submission and starts the countdown on the send button, with this view
    // as the countdown listener.
    AppUtil.getSms(mLoginInputVerifyCodeLayout.getEdFunc(), this);
  }

  @Override
  public void unsubscribe() {
    if (ObjectUtil.nonNull(mLoginInputVerifyCodeLayout)) {
      // Stops the send-button countdown when the view unsubscribes.
      AppUtil.stopSmsCount(mLoginInputVerifyCodeLayout.getEdFunc());
    }
  }

  @Override
  public void countDownFinish() {

  }

  @Override
  public void thirdPartyBindRegisterFail(RxException e) {
    mRegisterSvv.resetVerify();
    mLoginInputVerifyCodeLayout.getEdInput().setText("");
    // Clearing the token means the next submit fails validation until a new SMS is requested.
    mCaptchaCodeBean = null;
  }

  @Override
  public void thirdPartyBindRegisterSuccess(Login login) {
    // The toast is delayed 500 ms, and navigation to the home page starts right away.
    AppToast.showToastDelay(getStr(R.string.bind_success), 500);
    RNJumpUtil.goHomePage();
  }

  // 特殊处理第三方注册绑定提示，高亮显示其中指定的文字
  private void initialRegisterBindedTipsView() {
    String tips = getStr(R.string.third_account_register_tips_highlighted);
    String textFormat = mContext.getResources().getString(R.string.third_account_register_tips_common, tips);
    // The highlighted phrase is inserted into the template and then located with indexOf; for
    // example, if the template yields "Bind X now" and tips is "X", start is 5 and end is 6.
    int startIndex = textFormat.indexOf(tips);
    int endIndex = startIndex + tips.length();
    try {
      // If the phrase is not found, start is -1 and end is tips.length()-1, which passes this
      // check; setSpan then throws and the catch shows the plain text.
      if (endIndex <= textFormat.length()) {
        SpannableString ss = new SpannableString(textFormat);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRegisterBindedTips.setText(ss);
      }
    } catch (Exception e) {
      // Fallback that shows the formatted text without colouring.
      mTvRegisterBindedTips.setText(textFormat);
    }
  }


  /**
   * Resolves a string resource through the stored Context.
   */
  private String getStr(@StringRes int id) {
    return mContext.getResources().getString(id);
  }
}
