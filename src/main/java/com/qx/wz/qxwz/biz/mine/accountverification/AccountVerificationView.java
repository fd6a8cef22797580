/*
 * Drives the verification screen's widgets: it chooses the account to verify, sends a code to it,
 * and checks and assembles the parameters for binding that account to a third-party login.
 * initView reads a saved phone number, wires the code button to getVerifySms and starts the smart
 * verify widget. The auth info result then replaces the account with the member's mobile or email
 * and sets the send type. getVerifySms and confirmSubmit each stop unless the smart verify widget
 * returns parameters. A sent code's bean is kept in mCaptchaCodeBean, which confirmSubmit requires
 * and each failure clears.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.qxwz.util.DesensitizationUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * Acts as the SmsCountDown given to AppUtil.getSms when a code has been sent.
 */
public class AccountVerificationView extends AccountVerificationContract.View implements SmsCountDown {
    @BindView(R.id.account_inputverify_layout)
    LoginInputVerifyCodeLayout mAccountInputverifyLayout;
    @BindView(R.id.htv_account_verification)
    HorizontalTextView mHtvAccountVerification;
    @BindView(R.id.account_svv)
    SmartAutoVerfyView mSmartVerfyView;
    /**
     * The account the code goes to: first the decrypted saved phone, later replaced by the mobile
     * or email from auth info; it is sent as receiver and as loginName.
     */
    private String mAccount;
    private AccountVerificationContract.Presenter mPresenter;
    private ThirdPartyInfo mThirdPartyInfo;
    /**
     * 服务器返回的验证码Bean
     */
    private CaptchaCodeBean mCaptchaCodeBean;
    private MineData mMineData;
    /**
     * Holds "sms" or "mail", set only by getAuthInfoSuccess; until then it is null.
     */
    private String mSendType;

    public AccountVerificationView(Context context, View view, ThirdPartyInfo thirdPartyInfo
            , AccountVerificationContract.Presenter presenter) {
        this.mContext = context;
        this.mView = view;
        this.mPresenter = presenter;
        this.mThirdPartyInfo = thirdPartyInfo;
        setView(mView);
    }

    @Override
    public void initView() {
        // Starts from the saved, encrypted phone number so a code can be requested before auth
        // info returns; a blank result makes getVerifySms show a toast instead.
        mAccount = DesUtil.decrypt(SharedUtil.getPreferStr("PHONE_NO"));
        mAccountInputverifyLayout.getEdFunc().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getVerifySms();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Starts smart verification for the "thirdBind" scene, the same type string getVerifySms
        // sends.
        mSmartVerfyView.startVerify("register_audit_captcha_type", "thirdBind");
    }

    /**
     * 获取校验码：校验账号是否为空，附加智能验证参数后请求发送
     */
    public void getVerifySms() {
        if (StringUtil.isBlank(mAccount)) {
            AppToast.showToast(R.string.phone_not_allow_null);
            return;
        }
        // The token map is the base. receiver, then the smart parameters, then type and sendType
        // are layered on, so type and sendType overwrite any same keys from the smart map.
        Map<String, String> map = QXHashMap.getTokenHashMap();
        map.put("receiver", mAccount);
        if (ObjectUtil.nonNull(mSmartVerfyView)) {
            Map<String, String> smartMap = mSmartVerfyView.getcheckedVerifyParams();
            // With no checked smart verify parameters, the request is dropped without a toast.
            if (CollectionUtil.isEmpty(smartMap)) {
                return;
            }
            map.putAll(smartMap);
        }
        map.put("type", "thirdBind");
        map.put("sendType", mSendType);
        //获取校验码
        mPresenter.sendCaptchaForSms(map);
    }

    /**
     * Fallback display when auth info has no mobile or email. A saved number longer than seven
     * characters is masked after the first three, e.g. 12345678901 becomes 123****8901; a shorter
     * or already masked value is shown as is. Only the text changes; mAccount keeps its value.
     */
    private void updateVerificationPhone() {
        String phoneNo = DesUtil.decrypt(SharedUtil.getPreferStr("PHONE_NO"));
        if (StringUtil.isNotBlank(phoneNo)) {
            StringBuffer sb;
            if (phoneNo.length() > 7 && !phoneNo.contains("*")) {
                sb = new StringBuffer();
                sb.append(phoneNo.substring(0, 3))
                        .append("****")
                        .append(phoneNo.substring(7, phoneNo.length()));
            } else {
                sb = new StringBuffer(phoneNo);
            }
            mHtvAccountVerification.setTvRightText(sb.toString());
        }
    }

    @Override
    public void sendCaptchaForSmsFail(RxException exception) {
        // Resets the smart verify widget, clears the typed code and drops the old bean, so a fresh
        // verification and a new code are needed before confirmSubmit can pass.
        mSmartVerfyView.resetVerify();
        mAccountInputverifyLayout.getEdInput().setText("");
        mCaptchaCodeBean = null;
    }

    @Override
    public void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean) {
        // Keeps the server's captcha bean for confirmSubmit, then starts the countdown on the code
        // button with this view as listener.
        mCaptchaCodeBean = captchaCodeBean;
        // 获取验证码
        AppUtil.getSms(mAccountInputverifyLayout.getEdFunc(), this);
    }

    @Override
    public void unsubscribe() {
        if (ObjectUtil.nonNull(mAccountInputverifyLayout)) {
            AppUtil.stopSmsCount(mAccountInputverifyLayout.getEdFunc());
        }
    }

    @Override
    public void bindCheckAccountSuccess() {
        // The toast is shown with a 500 ms delay, and the hosting screen is closed only when the
        // context is an Activity.
        AppToast.showToastDelay(getStr(R.string.bind_success), 500);
        if (ObjectUtil.nonNull(mContext) && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void getAuthInfoSuccess(AuthData data) {
        if (ObjectUtil.nonNull(data)) {
            AuthData.Member member = data.getMember();
            data.getSummary();
            if (ObjectUtil.nonNull(member)) {
                String email = member.getEmail();
                String mobile = member.getMobile();
                // The mobile takes priority over the email: with both present, the code goes by
                // sms to the mobile, and only a blank mobile falls through to email.
                if (StringUtil.isNotBlank(mobile)) {
                    mAccount = mobile;
                    mSendType = "sms";
                    mHtvAccountVerification.setTvRightText(DesensitizationUtil.desensitizePhone(mAccount));
                    return;
                }
                if (StringUtil.isNotBlank(email)) {
                    mAccount = email;
                    mSendType = "mail";
                    mHtvAccountVerification.setTvRightText(DesensitizationUtil.desensitizeEmail(mAccount));
                    return;
                }

            }
        }
        // Reached when data, member or both contacts are missing.
        updateVerificationPhone();
    }

    @Override
    public void getAuthInfoFail(RxException e) {

    }

    @Override
    public void bindCheckAccountFail(RxException exception) {
        // Clears the same state as sendCaptchaForSmsFail, so after a failed binding the user needs
        // a new code.
        mSmartVerfyView.resetVerify();
        mAccountInputverifyLayout.getEdInput().setText("");
        mCaptchaCodeBean = null;
    }

    /**
     * 确定提交
     * 0,校验码为空时弹吐司
     * 1,授权绑定信息为空时弹吐司
     * 2,如果mCaptchaCodeBean为空，弹吐司没有获到到验证码
     * 3，如果mAccount为空，弹出吐司参数缺失
     * 4 组装参数Map
     */
    @OnClick(R.id.tv_left_btn)
    public void confirmSubmit() {
        // The checks run in order and stop at the first failure, each with its own toast: typed
        // code, third-party identity (any one of unionId, accessToken or openId is enough),
        // captcha token, then account.
        if (ObjectUtil.isNull(mAccountInputverifyLayout) || StringUtil.isBlank(mAccountInputverifyLayout.getInput())) {
            AppToast.showToast(R.string.sms_not_allow_null);
            return;
        }
        if (ObjectUtil.isNull(mThirdPartyInfo)
                || (StringUtil.isBlank(mThirdPartyInfo.getUnionId())
                && StringUtil.isBlank(mThirdPartyInfo.getAccessToken())
                && StringUtil.isBlank(mThirdPartyInfo.getOpenId()))) {
            AppToast.showToast(R.string.third_register_info_null);
            return;
        }
        if (ObjectUtil.isNull(mCaptchaCodeBean) || StringUtil.isBlank(mCaptchaCodeBean.getCaptchaToken())) {
            AppToast.showToast(R.string.third_register_lack_captcha_params);
            return;
        }
        if (StringUtil.isBlank(mAccount)) {
            AppToast.showToast(R.string.lack_params);
            return;
        }
        String indetifyCodeStr = mAccountInputverifyLayout.getInput();
        // Pairs the server's captcha token with the code the user typed, together with the account
        // as loginName.
        Map<String, String> map = QXHashMap.getTokenHashMap();
        map.put("captchaToken", mCaptchaCodeBean.getCaptchaToken());
        map.put("captchaCode", indetifyCodeStr);
        map.put("loginName", mAccount);
        // As in getVerifySms, missing smart verify parameters end the submit with no message.
        if (ObjectUtil.nonNull(mSmartVerfyView)) {
            Map<String, String> smartMap = mSmartVerfyView.getcheckedVerifyParams();
            if (CollectionUtil.isEmpty(smartMap)) {
                return;
            }
            map.putAll(smartMap);
        }
        // thirdSource and appId are always added, while the three identity fields are added only
        // when not blank, so the map holds just the ones the third-party info provides.
        map.put("thirdSource", mThirdPartyInfo.getThirdSource());
        map.put("appId", mThirdPartyInfo.getAppId());
        if (StringUtil.isNotBlank(mThirdPartyInfo.getOpenId())) {
            map.put("openId", mThirdPartyInfo.getOpenId());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getAccessToken())) {
            map.put("accessToken", mThirdPartyInfo.getAccessToken());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getUnionId())) {
            map.put("unionId", mThirdPartyInfo.getUnionId());
        }
    }

    @Override
    public void countDownFinish() {

    }

    /**
     * 获取string文件中的值
     *
     * @param id
     * @return
     */
    private String getStr(@StringRes int id) {
        // Uses the mContext set in the constructor.
        return mContext.getResources().getString(id);
    }

}
