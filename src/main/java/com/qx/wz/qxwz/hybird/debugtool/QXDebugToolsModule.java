/*
 * Gives React Native debug screens native access to environment URLs, build and code-push info, a
 * code-push switch, crash data and a file sharing screen, under the name QXDebugToolsModule.
 * Setters take a JSON string, parse it with the shared Gson instance and write the result into
 * Config or shared preferences. Blank or incomplete input is ignored. Getters build a response
 * bean in a private helper, serialize it to JSON and resolve the promise with that string. A
 * failure is also sent through resolve, as a serialized error bean, so no promise is rejected and
 * JS must read the code field.
 */
package com.qx.wz.qxwz.hybird.debugtool;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.buildinfo.BuildUtil;
import com.qx.wz.net.config.Config;
import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.qxwz.hybird.QXBaseBean;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXAppInfo;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXCodePushInfo;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXCodePushSwitch;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXCrashDetail;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXCrashList;
import com.qx.wz.qxwz.hybird.debugtool.bean.QXEnvBean;
import com.qx.wz.utils.AppUtil;
import com.qx.wz.utils.JsonUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;

/**
 * 调试工具模块，暴露给 JavaScript 调用
 */
public class QXDebugToolsModule extends ReactContextBaseJavaModule {

    public QXDebugToolsModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setCurrentEnv(String jsonData) {
        // Blank input, JSON that parses to null, or a payload without data leaves Config
        // unchanged; malformed JSON makes Gson's fromJson throw, which is not caught here.
        if (StringUtil.isNotBlank(jsonData)) {
            QXEnvBean qxEnvBean = JsonUtil.getGson().fromJson(jsonData, QXEnvBean.class);
            if (ObjectUtil.nonNull(qxEnvBean) && ObjectUtil.nonNull(qxEnvBean.getData())) {
                QXEnvBean.DataBean envRsp = qxEnvBean.getData();
                // All three URLs come from the same payload, so base, console and H5 addresses
                // switch together as one environment.
                Config.setBaseUrl(envRsp.getBaseurl());
                Config.setsConsoleUrl(envRsp.getConsoleurl());
                Config.setH5Url(envRsp.getH5url());
            }
        }
    }

    @ReactMethod
    public void getCurrentAppInfo(Promise promise) {
        QXAppInfo qxAppInfo = getAppInfo();
        if (ObjectUtil.nonNull(qxAppInfo)) {
            promise.resolve(JsonUtil.getGson().toJson(qxAppInfo));
        } else {
            QXBaseBean qxCommonError = getCommonError();
            promise.resolve(JsonUtil.getGson().toJson(qxCommonError));
        }
    }

    @ReactMethod
    public void getCurrentCodePushInfo(Promise promise) {
        QXCodePushInfo qxCodePushInfo = getCodePushInfo();
        if (ObjectUtil.nonNull(qxCodePushInfo)) {
            promise.resolve(JsonUtil.getGson().toJson(qxCodePushInfo));
        } else {
            QXBaseBean qxCommonError = getCommonError();
            promise.resolve(JsonUtil.getGson().toJson(qxCommonError));
        }
    }

    @ReactMethod
    public void openCodePush(String jsonData) {
        if (StringUtil.isNotBlank(jsonData)) {
            QXCodePushSwitch qxCodePushSwitch = JsonUtil.getGson().fromJson(jsonData, QXCodePushSwitch.class);
            if (ObjectUtil.nonNull(qxCodePushSwitch) && ObjectUtil.nonNull(qxCodePushSwitch.getBean())) {
                // The switch is stored as a boolean under the key URL_LAB_RN_OPEN; blank input or
                // a missing bean leaves the stored value as it was.
                SharedUtil.setPreferBool("URL_LAB_RN_OPEN", qxCodePushSwitch.getBean().isOpen());
            }
        }
    }

    @ReactMethod
    public void getCrashList(Promise promise) {
        QXCrashList qxCrashList = getCrashList();
        if (ObjectUtil.nonNull(qxCrashList)) {
            promise.resolve(JsonUtil.getGson().toJson(qxCrashList));
        } else {
            QXBaseBean qxCommonError = getCommonError();
            promise.resolve(JsonUtil.getGson().toJson(qxCommonError));
        }
    }

    @ReactMethod
    public void getCrashDetail(String crashId, Promise promise) {
        // A blank crashId skips the lookup and falls through to the error response; the return
        // after resolving keeps the promise from being resolved twice.
        if (StringUtil.isNotBlank(crashId)) {
            QXCrashDetail qxCrashDetail = getCrashDetail(crashId);
            if (ObjectUtil.nonNull(qxCrashDetail)) {
                promise.resolve(JsonUtil.getGson().toJson(qxCrashDetail));
                return;
            }
        }
        QXBaseBean qxCommonError = getCommonError();
        promise.resolve(JsonUtil.getGson().toJson(qxCommonError));
    }

    @ReactMethod
    public void goFileSharingFtpServer() {
        Activity activity = getCurrentActivity();
        if(ObjectUtil.nonNull(activity)) {
            // ARouter resolves this path to an activity. FLAG_ACTIVITY_CLEAR_TOP closes the
            // activities above an existing instance of it in the task rather than stacking another
            // copy. Nothing happens when no activity is attached.
            ARouter.getInstance().build("/be/ppareit/swiftp/gui/mainactivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity);
        }
    }

    private QXAppInfo getAppInfo() {
        QXAppInfo qxAppInfo = new QXAppInfo();
        QXAppInfo.DataBean dataBean = new QXAppInfo.DataBean();
        // Build values are read by field name from the BuildConfig class through BuildUtil; the
        // feature line joins the two branches with a newline, e.g. dev and core-main give
        // "dev\ncore-main".
        String branch = BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_BRANCH");
        String coreBranch = BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_CORE_BRANCH");
        dataBean.setAppfeature(branch + "\n" + coreBranch);
        dataBean.setApppktime(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "BUILD_TIME"));
        dataBean.setAppversion(AppUpdate.currentVersion(getReactApplicationContext()));
        // Indexes 1 and 2 of the deployment info array are used as the code-push key and URL, so
        // the array needs at least three entries; getCodePushInfo reads the same indexes.
        dataBean.setCodepushkey(com.qx.wz.net.config.Config.getsRnDeploymentInfo()[1]);
        dataBean.setCodepushurl(com.qx.wz.net.config.Config.getsRnDeploymentInfo()[2]);
        dataBean.setPushid("");
        dataBean.setUdid(AppUtil.getUdid());
        String token = AppUtil.getToken();
        // A blank token is reported as the placeholder text 未登录 rather than an empty value.
        dataBean.setToken(StringUtil.isBlank(token)?"未登录":token);
        qxAppInfo.setBean(dataBean);
        qxAppInfo.setCode(RNConstant.RESULT_OK);
        return qxAppInfo;
    }

    private QXCodePushInfo getCodePushInfo() {
        QXCodePushInfo qxCodePushInfo = new QXCodePushInfo();
        QXCodePushInfo.DataBean dataBean = new QXCodePushInfo.DataBean();
        dataBean.setCodepushkey(Config.getsRnDeploymentInfo()[1]);
        dataBean.setCodepushurl(Config.getsRnDeploymentInfo()[2]);
        qxCodePushInfo.setBean(dataBean);
        qxCodePushInfo.setCode(RNConstant.RESULT_OK);
        return qxCodePushInfo;
    }

    private QXCrashList getCrashList() {
        QXCrashList qxCrashList = new QXCrashList();
        QXCrashList.DataBean dataBean = new QXCrashList.DataBean();
        // The result carries an empty list with a success code, so JS sees no crashes rather than
        // an error.
        dataBean.setCrashlist(new ArrayList<>());
        qxCrashList.setData(dataBean);
        qxCrashList.setCode(RNConstant.RESULT_OK);
        return qxCrashList;
    }

    private QXCrashDetail getCrashDetail(String crashId) {
        QXCrashDetail qxCrashDetail = new QXCrashDetail();
        QXCrashDetail.DataBean dataBean = new QXCrashDetail.DataBean();
        // Each call yields a success response whose detail is an empty string.
        dataBean.setCrashdeail("");
        qxCrashDetail.setData(dataBean);
        qxCrashDetail.setCode(RNConstant.RESULT_OK);
        return qxCrashDetail;
    }

    private QXBaseBean getCommonError() {
        // This is the shared failure response for the promise methods: RESULT_404 with a fixed
        // message, which the callers serialize and pass to resolve.
        QXBaseBean qxBaseBean = new QXBaseBean();
        qxBaseBean.setCode(RNConstant.RESULT_404);
        qxBaseBean.setMessage("找不到该实体类");
        return qxBaseBean;
    }

    /**
     * 继承 ReactContextBaseJavaModule 后，必须实现 getName(),这个方法定义了该 Java 类在 JavaScript 中的名字，js通过这个名字才能调用java方法。
     * 声明类名前缀QX, 避免类名冲突
     */
    @NonNull
    @Override
    public String getName() {
        return "QXDebugToolsModule";
    }
}
