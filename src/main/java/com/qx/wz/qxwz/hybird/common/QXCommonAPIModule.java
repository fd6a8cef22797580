/*
 * Exposes native actions to React Native JavaScript under the name QXCommonAPIModule: toasts,
 * closing or leaving screens, hiding the loading dialog and keyboard, routing, dialing, logging
 * out and resetting privacy consent. Most methods act on the activity currently attached to the
 * React context, which can be null when none is in the foreground. Those methods either check it
 * first or pass it on as is. getConstants supplies the toast duration values that JavaScript
 * passes back into show.
 */
package com.qx.wz.qxwz.hybird.common;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.lab.LabActivity;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.protocal.SimpleIndeActivity;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.LoadingDialogHelper;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.KeyboardUtils;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义NativeModule类后，需要在ReactPackage中声明并注册这个Module：
 */
public class QXCommonAPIModule extends ReactContextBaseJavaModule {

    /**
     * ToastAndroid.SHORT,0
     */
    private static final String DURATION_SHORT_KEY = "SHORT";

    /**
     * ToastAndroid.LONG,1
     */
    private static final String DURATION_LONG_KEY = "LONG";

    public QXCommonAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 通过覆盖getConstants()方法，可以将常量（constants）暴露给JavaScript。
     * 这个方法必须返回一个Map，当然也可以返回null。
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // JS sees SHORT and LONG as plain numbers, so passing the LONG constant as the duration in
        // show gives Toast.LENGTH_LONG.
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        return constants;
    }

    /**
     * 只有标记有@ReactMethod注解的方法才能够展示给JavaScript调用。
     * 调用Native的时候可以传JavaScript回调方法作为参数。
     * 成功时调用callback，失败时调用errorcallback。
     */
    @ReactMethod
    public void show(String message, int duration, Callback callback, Callback errorcallback) {
        try {
            // The application context is used, so the toast works without an attached activity;
            // any exception from creating or showing it sends "error" to errorcallback instead of
            // "success" to callback.
            Toast.makeText(getReactApplicationContext(), message, duration).show();
            //回调成功，返回参数
            callback.invoke("success");
        } catch (Exception e) {
            //回调失败，返回参数
            errorcallback.invoke("error");
        }
    }

    @ReactMethod // 将back()暴露给Javascript，这样js才能调用该方法。
    public void back(boolean killSelf) {
        Activity activity = getCurrentActivity();
        // Finishing is skipped when no activity is attached or it is already finishing, so
        // repeated back calls do not finish it twice.
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 页面加载完毕，关闭加载框
     */
    @ReactMethod
    public void viewDidLoaded() {
        Activity activity = getCurrentActivity();
        // The current activity may be null here and is passed on unchecked to the loading dialog
        // helper.
        LoadingDialogHelper.getInstance().hideLoadingDialog(activity);
    }

    /**
     * 通过路由跳转
     */
    @ReactMethod
    public void jump(String jsonParams) {
        // jsonParams reaches the router dispatcher as the raw JSON string, together with the
        // current activity, which may be null.
        Dispatcher.routerDispatcher(getCurrentActivity(), jsonParams);
    }

    /**
     * 拨打热线，调试包下改为打开实验室页面
     *
     * @param hotlineNumber
     */
    @ReactMethod
    public void callHotline(String hotlineNumber) {
        // In debug builds the hotline number is ignored and the lab screen opens instead; only
        // non-debug builds dial.
        if (Static.DEBUG) {
            IntentUtil.startActivity(LabActivity.class);
        } else {
            AppUtil.dial(hotlineNumber);
        }
    }

    /**
     * RN侧tokenExpired,回到登录界面
     */
    @ReactMethod
    public void tokenExpired() {
        Activity activity = getCurrentActivity();
        // Without an attached activity the call returns without logging out.
        if (activity == null) {
            return;
        }
        LoginUtil.loginOut();
    }

    /**
     * RN侧可以更改隐私协议显示状态
     */
    @ReactMethod
    public void removeProtocol() {
        // The stored privacy version is reset before the activity check, so it is cleared even
        // when no protocol screen can be opened.
        SharedUtil.setPrivacyVersion(0);
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The protocol screen is launched from the current activity before that activity finishes.
        SimpleIndeActivity.startRouterActivity(activity);
        activity.finish();
    }

    /**
     * 通知原生退出APP
     */
    @ReactMethod
    public void exitApp() {
        Activity activity = getCurrentActivity();
        if (ObjectUtil.nonNull(activity)) {
            activity.finish();
        }
        // The process is killed whether or not an activity was attached and finished.
        ProcessUtil.killProcess();
    }

    /**
     * JS 请求native 收起软键盘
     *
     */
    @ReactMethod
    public void endEditing() {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 继承 ReactContextBaseJavaModule 后，必须实现 getName(),这个方法定义了该 Java 类在 JavaScript 中的名字，js通过这个名字才能调用java方法。
     * 声明类名前缀QX, 避免类名冲突
     */
    @NonNull
    @Override
    public String getName() {
        return "QXCommonAPIModule";
    }
}
