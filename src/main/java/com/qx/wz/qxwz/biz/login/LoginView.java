/*
 * Drives the login screen's two modes, SMS quick login/registration and account-password login,
 * which sit on the two tabs of one TabLayout. Switching tabs toggles which of two field groups is
 * visible, relabels the button, refetches the image captcha and records a tracking event. Each
 * button press or code request checks the inputs of the active tab, builds a string map and passes
 * it to the presenter. The presenter calls back into this view to show the captcha image, start
 * the SMS countdown, require the captcha after failed logins, or report success. On success the
 * view navigates to the destination set through the fluent setters and closes the activity.
 */
package com.qx.wz.qxwz.biz.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.LoginBanner;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyImgLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;
import com.qx.wz.qxwz.biz.register.RegisterActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.eventemitter.QXRNEventEmitter;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.RTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements SmsCountDown so that it can be passed as the listener when the SMS resend countdown
 * starts in obtainSmsVerify.
 */
public class LoginView extends LoginContract.View implements SmsCountDown {
    private static final String TAG = "LoginView";
    /**
     * Holds the tab labels in tab order: index 0 is the SMS login/registration tab and index 1 is
     * the password tab. The tab-position checks in loginTypeChange and login depend on this order.
     */
    private String[] mTitles;//注册登录（快捷登录注册） 密码登录
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tl)
    TabLayout mTabLayout;

    //登录注册部分
    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckBox;
    @BindView(R.id.btn_login)
    Button mBtnLogin;//登录/注册

    //登录注册和账号登录部分
    @BindView(R.id.ll_login_1)
    View mView1;
    @BindView(R.id.voice_code_layout)
    VoiceCodeLayout mVoiceCodeLayout;
    @BindView(R.id.login_phone)
    LoginAccountLayout mLoginPhoneLayout;
    @BindView(R.id.login_verify_img1)
    LoginInputVerifyImgLayout mLoginAccountVerifyImgLayout1;
    @BindView(R.id.verfiycode_send_alert)
    TextView mVerfiycodeSendAlert;
    @BindView(R.id.login_phone_inputverify_layout)
    LoginInputVerifyCodeLayout mLoginInputVerifyCodeLayout;
    @BindView(R.id.tv_fwtk)
    TextView mTvfwfk;//用户协议

    //账号登录部分
    //用户手机号
    @BindView(R.id.login_account)
    LoginAccountLayout mLoginAccountLayout;
    //密码
    @BindView(R.id.login_pwd)
    LoginPwdLayout mLoginPwdLayout;
    @BindView(R.id.login_verify_img2)
    LoginInputVerifyImgLayout mLoginAccountVerifyImgLayout2;
    @BindView(R.id.ll_login_2)
    View mView2;

    @BindView(R.id.tv_left)
    RTextView mTvLeft;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Receives all network requests: captcha image, SMS code, SMS login and password login.
     */
    private LoginPresenter mPresenter;


    /**
     * The destination fields are filled by the chainable setters and read only in loginSucess. The
     * RN path chooses the React Native branch. Otherwise the URI takes priority over the plain
     * path.
     */
    private Uri mDestUri;
    private String mDestPath;
    private Bundle mDestBundle;
    private String mDestRnPath;


    //login source for sensors
    private String mSource;


    //用户登录和注册的信息图片
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;

    /**
     * Builds mTitles here because initViews reads it when it creates the tabs.
     */
    public LoginView(Context context, View container, LoginPresenter presenter) {
        super();
        mContext = context;
        mPresenter = presenter;
        mTitles = new String[]{context.getString(R.string.login_registration_tab), context.getString(R.string.login_type_pwd)};
        //必须在成员变量初始化完成之后才能调用此方法
        setView(container);
    }

    /**
     * 初始化各控件
     */
    @Override
    public void initViews() {
        // Sets up the banner first, so that it is already sized or hidden before the rest of the
        // layout is filled.
        initialLoginAndRegisterBanner();
        mTvTitle.setText(R.string.login_title);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.login_reg_title);
        mTvRight.setVisibility(View.GONE);
        initRegisterAndLoginAgreement();
        //获取手机号
        String phone = DesUtil.decrypt(SharedUtil.getPreferStr("PHONE_NO"));
        //输入手机号
        mLoginPhoneLayout.getEdInput().setHint(R.string.login_user_phone_hint);
        // Fills in the saved phone number, after decryption, on both tabs, so that either login
        // mode opens prefilled.
        if (StringUtil.isNotBlank(phone)) {
            mLoginPhoneLayout.setInput(phone);
            mLoginAccountLayout.setInput(phone);
        }
        //验证码
        mLoginAccountVerifyImgLayout2.getIvVerify().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getVerifyImg();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //输入验证码
        mLoginInputVerifyCodeLayout.setTitle(R.string.login_input_verify_sms_title);
        //ET获取短信
        mLoginInputVerifyCodeLayout.getEdFunc().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getVerifySms();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //输入验证码
        mLoginAccountVerifyImgLayout1.getIvVerify().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getVerifyImg();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Adding the first tab to an empty TabLayout selects it, and the listener below is not
        // attached yet. No tab-selected callback fires for tab 0, so the visibility, captcha fetch
        // and button text are set by hand after the loop.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[i]), i);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Hides the keyboard before the field group under the cursor is hidden by
                // loginTypeChange.
                KeyboardUtil.hideKeyboard(mTabLayout);
                loginTypeChange();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies the same state that loginTypeChange gives tab 0, because no selection event
        // fires at startup.
        mView1.setVisibility(View.VISIBLE);
        mView2.setVisibility(View.GONE);
        //获取登录验证码
        mPresenter.getImgCodeFormNet();
        //按钮文字改变
        mBtnLogin.setText(mContext.getString(R.string.login_registration_button));
        // Records the SMS-login screen view using whatever source value is set at this point.
        SensorTrackUtil.quickLoginReg(mSource);
    }

    /**
     * One captcha fetch serves both tabs, so the same bitmap goes into both image-code fields.
     */
    @Override
    public void showImgCode(Bitmap bitmap) {
        mLoginAccountVerifyImgLayout1.setVerifyImg(bitmap);
        mLoginAccountVerifyImgLayout2.setVerifyImg(bitmap);
    }


    /**
     * Runs after the SMS request succeeds. The alert shows the number saved in getVerifySms, not
     * the live input, so later edits to the field do not change the message.
     */
    @Override
    public void obtainSmsVerify() {
        mVerfiycodeSendAlert.setText(getContext().getString(R.string.login_verfiycode_send_alert, tempPhoneNumber));
        mVerfiycodeSendAlert.setVisibility(View.VISIBLE);
        // Starts the resend countdown on the "get code" control and passes this view as its
        // SmsCountDown listener. setHasSend then marks the code as sent on the input layout.
        AppUtil.getSms(mLoginInputVerifyCodeLayout.getEdFunc(), this);
        mLoginInputVerifyCodeLayout.setHasSend(true);
    }

    @Override
    public void unsubscribe() {
        // The null check lets unsubscribe run even when the views were never bound. It stops the
        // countdown started in obtainSmsVerify.
        if (ObjectUtil.nonNull(mLoginInputVerifyCodeLayout)) {
            AppUtil.stopSmsCount(mLoginInputVerifyCodeLayout.getEdFunc());
        }
    }

    /**
     * Making this field visible turns on the image-code check and the imageCode entry in the
     * password branch of login.
     */
    @Override
    public void loginFailThreeTimes() {
        mLoginAccountVerifyImgLayout2.setVisibility(View.VISIBLE);
    }

    //登录方式切换
    private void loginTypeChange() {
        // Both branches fetch a new captcha, because a code shown on one tab should not be reused
        // after a switch. Only positions 0 and 1 are handled.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            //验证码快捷登录注册
            mView1.setVisibility(View.VISIBLE);
            mView2.setVisibility(View.GONE);
            //获取登录验证码
            mPresenter.getImgCodeFormNet();


            //按钮文字改变
            mBtnLogin.setText(mContext.getString(R.string.login_registration_button));

            SensorTrackUtil.quickLoginReg(mSource);
        } else if (mTabLayout.getSelectedTabPosition() == 1) {
            //账号密码登录
            mView2.setVisibility(View.VISIBLE);
            mView1.setVisibility(View.GONE);
            //获取登录验证码
            mPresenter.getImgCodeFormNet();
            //按钮文字改变
            mBtnLogin.setText(mContext.getString(R.string.login_button));

            SensorTrackUtil.loginSource(mSource);
        }
    }


    /**
     * Assumes the context is an Activity. A ClassCastException is thrown otherwise.
     */
    @OnClick(R.id.tv_left)
    public void finish() {
        ((Activity) getContext()).finish();
    }

    /**
     * Passes the tracking source on to registration and starts it for a result, using the request
     * code defined on LoginActivity.
     */
    @OnClick(R.id.tv_right)
    public void register(View v) {
        //启动注册界面


        RegisterActivity.startRouterActivity((Activity) mContext, mSource, LoginActivity.REGISTER_REQUEST_CODE);
    }

    //验证码
    public void getVerifyImg() {
        mPresenter.getImgCodeFormNet();
    }

    //获取短信验证码
    public void getVerifySms() {
        // Clears the previous "code sent" alert before validating, so a failed attempt does not
        // leave an old message showing.
        KeyboardUtil.hideKeyboard(mTabLayout);
        mVerfiycodeSendAlert.setVisibility(View.GONE);
        String phone = mLoginPhoneLayout.getInput();
        String imageCode = mLoginAccountVerifyImgLayout1.getInput();

        // Checks run in this order: phone, then image code. The first blank one shows its toast
        // and stops the request.
        if (StringUtil.isBlank(phone)) {
            AppToast.showToast(R.string.phone_not_allow_null);
            return;
        }
        if (StringUtil.isBlank(imageCode)) {
            AppToast.showToast(R.string.img_not_allow_null);
            return;
        }

        //在点击获取验证码时，将语音验证码重置
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.IDLE);

        // The phone is saved only after validation passes. obtainSmsVerify and countDownFinish
        // both read this saved value later.
        tempPhoneNumber = phone;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("imageCode", imageCode);
        mPresenter.getSmsCodeFormNet(map);
    }

    //登录
    @OnClick(R.id.btn_login)
    public void login() {
        KeyboardUtil.hideKeyboard(mTabLayout);
        // Tab 0 checks phone, image code, SMS code and then the agreement checkbox. Only the SMS
        // tab requires the agreement.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            //验证码快捷登录注册
            String phone = mLoginPhoneLayout.getInput();
            String imageCode = mLoginAccountVerifyImgLayout1.getInput();
            String smsCode = mLoginInputVerifyCodeLayout.getInput();

            if (StringUtil.isBlank(phone)) {
                AppToast.showToast(R.string.phone_not_allow_null);
                return;
            }
            if (StringUtil.isBlank(imageCode)) {
                AppToast.showToast(R.string.img_not_allow_null);
                return;
            }
            if (StringUtil.isBlank(smsCode)) {
                AppToast.showToast(R.string.sms_not_allow_null);
                return;
            }
            if (!mCheckBox.isChecked()) {
                AppToast.showToast(R.string.argree_license);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("imageCode", imageCode);
            map.put("smsCode", smsCode);
            mPresenter.loginSms(map);
        } else {
            // The password branch does not look at the checkbox or at the first image-code field.
            if (mTabLayout.getSelectedTabPosition() == 1) {
                //账号密码登录
                Map<String, String> pwdmap = new HashMap<>();
                String account = mLoginAccountLayout.getInput();
                String pwd = mLoginPwdLayout.getInput();
                String imgCode = mLoginAccountVerifyImgLayout2.getInput();
                if (StringUtil.isBlank(account)) {
                    AppToast.showToast(R.string.account_not_allow_null);
                    return;
                }
                if (StringUtil.isBlank(pwd)) {
                    AppToast.showToast(R.string.pwd_not_allow_null);
                    return;
                }
                //如果验证码显示,就需要处理验证码
                if (mLoginAccountVerifyImgLayout2.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isBlank(imgCode)) {
                        AppToast.showToast(R.string.img_not_allow_null);
                        return;
                    }
                    pwdmap.put("imageCode", imgCode);
                }
                pwdmap.put("loginName", account);
                //密码加密
                String encrypt = DesUtil.encrypt(pwd);
                pwdmap.put("pwd", encrypt);
                mPresenter.loginPwd(pwdmap);
            }
        }
    }


    /**
     * Set by getVerifySms and read by obtainSmsVerify and countDownFinish. It stays an empty
     * string until the first valid SMS request.
     */
    private String tempPhoneNumber = "";
    /**
     * The voice-code endpoint for login, handed to the voice layout once the SMS countdown ends.
     */
    private final String LOGIN_VOICE_URL = "/login/captcha/voice.rpc";


    /**
     * Called when the SMS countdown ends. It offers a voice code for the same saved number by
     * setting the voice layout to UNSEND. getVerifySms moves it back to IDLE on the next SMS
     * request.
     */
    @Override
    public void countDownFinish() {
        Logger.d(TAG, "countDownFinish");
        mVoiceCodeLayout
                .setPhoneNumber(tempPhoneNumber)
                .setUrl(LOGIN_VOICE_URL);
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.UNSEND);
    }

    /**
     * Each setter returns this, so a caller can chain destination and source settings before login
     * finishes.
     */
    public LoginView setDestUri(Uri destUri) {
        this.mDestUri = destUri;
        return this;
    }

    public LoginView setDestPath(String destPath) {
        this.mDestPath = destPath;
        return this;
    }

    public LoginView setDestBundle(Bundle bundle) {
        this.mDestBundle = bundle;
        return this;
    }

    public LoginView setSource(String source) {
        this.mSource = source;
        return this;
    }


    public LoginView setDestRnPath(String rnPath) {
        this.mDestRnPath = rnPath;
        return this;
    }

    /**
     * Picks one of three navigation routes and then always finishes the host. It requires mContext
     * to be a LoginActivity. An RN path of "/rn/info" sends a jump event built from the bundle's
     * "router" string. "/dashboard/console" sends mDestPath with the bundle's entries as
     * parameters. Any other non-blank RN path sends no event.
     */
    @Override
    public void loginSucess() {
        if (StringUtil.isNotBlank(mDestRnPath)) {
            //处理RN页面跳转
            if (mDestRnPath.equalsIgnoreCase("/rn/info")) {
                Set<String> keys = mDestBundle.keySet();
                ReadableMap params = Arguments.createMap();
                String path = null;
                // Only the "router" key is used. If it is missing or empty, path stays null and
                // params stays an empty map, and the event is still sent.
                if (keys != null && keys.size() != 0) {
                    for (String key : keys) {
                        if (key.equals("router")) {
                            //获取原始数据
                            String router = mDestBundle.getString("router");
                            path = null;
                            if (!TextUtils.isEmpty(router)) {
                                //获取要跳转的路由地址
                                path = this.routerURL(Uri.parse(router));
                                //获取要跳转的参数
                                params = this.getRnParamsFromUri(Uri.parse(router));

                            }
                        }
                    }
                }
                QXRNEventEmitter.sendJumpPageEvent(path, params);
            } else if (mDestRnPath.equalsIgnoreCase("/dashboard/console")) {
                //处理RN首页跳转
                ReadableMap params = getRnParamsFromBundle();
                QXRNEventEmitter.sendJumpPageEvent(mDestPath, params);
            }
        } else {
            //原生代码处理
            if (ObjectUtil.nonNull(mDestUri)) {
                // The URI is used before the path when both are set. greenChannel makes ARouter
                // skip its interceptors for this navigation, and the bundle goes along as extras.
                ARouter.getInstance().build(mDestUri)
                        .greenChannel()
                        .with(mDestBundle)
                        .navigation();
            } else if (ObjectUtil.nonNull(mDestPath)) {
                ARouter.getInstance().build(mDestPath)
                        .with(mDestBundle)
                        .greenChannel()
                        .navigation();
            }
        }

        ((LoginActivity) mContext).finish();
    }


    /**
     * Returns the "router" query value with everything from the first '?' onward removed. For
     * example, "/page/detail?id=7" becomes "/page/detail". A missing parameter throws inside the
     * try block, so the method returns null.
     */
    private String routerURL(Uri uri) {
        try {
            String[] split = uri.getQueryParameter("router").split("\\?");
            if (split != null && split.length > 0) {
                return split[0];
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Copies each bundle key into a React Native map through getString. A value that is not a
     * String is read as null. Any exception ends the copy and returns whatever entries were
     * already added.
     */
    private ReadableMap getRnParamsFromBundle() {
        WritableMap maps = Arguments.createMap();

        try {
            Set<String> keys = mDestBundle.keySet();
            if (keys != null && keys.size() != 0) {
                Iterator<String> iterator = keys.iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    maps.putString(key, mDestBundle.getString(key));
                }
            }
        } catch (Exception e) {
        }
        return maps;
    }

    /**
     * Builds the map from the URI's query parameters and skips blank keys. On a null URI, a URI
     * with no query, or an exception, the result is an empty map or only the entries copied so
     * far.
     */
    private ReadableMap getRnParamsFromUri(Uri uri) {
        WritableMap maps = Arguments.createMap();

        try {
            if (ObjectUtil.nonNull(uri) && CollectionUtil.notEmpty(uri.getQueryParameterNames())) {
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = uri.getQueryParameter(key);
                            Logger.d("printRnRouterParams------->  "+key+" "+value);
                            maps.putString(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return maps;
    }


    /**
     * Makes each protocol name inside the agreement text clickable so it opens its page in
     * WebViewActivity. The names must appear verbatim in the string resource.
     */
    private void initRegisterAndLoginAgreement() {
        List<ProtocolRpc.ContentBean.ProtocolsBean> list = new ArrayList<>();
        ProtocolRpc.ContentBean.ProtocolsBean bean = new ProtocolRpc.ContentBean.ProtocolsBean();
        bean.setName("《网站使用条款》");
        bean.setUrl("https://www.provider.example/terms/platform-protocol.html");
        list.add(bean);


        ProtocolRpc.ContentBean.ProtocolsBean bean1 = new ProtocolRpc.ContentBean.ProtocolsBean();
        bean1.setName("《隐私政策》");
        bean1.setUrl("https://www.provider.example/terms/statement.html");
        list.add(bean1);

        String content = getContext().getString(R.string.register_agreement_content);
        SpannableString ss = new SpannableString(content);

        for (ProtocolRpc.ContentBean.ProtocolsBean bean2 : list) {
            String name = bean2.getName();
            // indexOf finds only the first occurrence of a name. A name that is missing from the
            // resource text is skipped, so the text stays plain there.
            int start = content.indexOf(name);
            if (start != -1) {
                int end = start + name.length();
                if (StringUtil.isNotBlank(content) && content.length() >= end) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View widget) {
                            WebViewActivity.startRouterActivity(mContext, bean2.getUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    };

                    ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Styles the same range with the link color and removes the underline. This
                    // overrides the ClickableSpan's default underline appearance.
                    ss.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint tp) {
                            tp.setColor(getContext().getResources().getColor(R.color.blue_00A0E9));
                            tp.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        mTvfwfk.setText(ss);
        // A LinkMovementMethod is required for the ClickableSpans to receive taps.
        mTvfwfk.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the banner only when the configured JSON parses and has an image URL. In every other
     * case the banner is hidden.
     */
    private void initialLoginAndRegisterBanner() {
        mIvBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        String docmentItem = ResManager.get().queryDocmentItem(R.string.code_login_register_banner);
        LoginBanner loginBanner = null;
        if (StringUtil.isNotBlank(docmentItem)) {
            loginBanner = JSONObject.parseObject(docmentItem, LoginBanner.class);
            if (ObjectUtil.nonNull(loginBanner) && StringUtil.isNotBlank(loginBanner.getImgUrl())) {
                int h = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Scales the height to the screen width while keeping the configured aspect ratio.
                // For example, 750x300 on a 1080-pixel-wide screen gives 300*1080/750 = 432.
                // Multiplying before dividing keeps integer precision. If either dimension is not
                // positive, the height falls back to WRAP_CONTENT.
                if (loginBanner.getHeight() > 0 && loginBanner.getWidth() > 0) {
                    h = loginBanner.getHeight() * ScreenUtil.getScreenWidth() / loginBanner.getWidth();
                }
                ViewGroup.LayoutParams layoutParams = mIvBanner.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidth();
                layoutParams.height = h;
                mIvBanner.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(loginBanner.getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mIvBanner);
                mIvBanner.setVisibility(View.VISIBLE);
                return;
            }
        }
        mIvBanner.setVisibility(View.GONE);
    }

}
