/*
 * Runs start-up for the whole app in a fixed order. It publishes the static instance and resolves
 * the channel, then sets up the network either through the debug check or with release values. It
 * initialises the router and, in debug builds, the lab tool. A saved React Native patch is applied
 * before the host is created, after which deferred work goes to a service and analytics, sharing
 * and resource loading start. getReactNativeHost returns the host made in onCreate.
 */
package com.qx.wz.qxwz;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.obrevo.android.cht.DXChannelReader;
import com.qx.wz.lab.QXLab;
import com.qx.wz.qxwz.base.QxwzBaseApplication;
import com.qx.wz.qxwz.biz.init.AppDebugInitKt;
import com.qx.wz.qxwz.biz.init.HttpInitKtKt;
import com.qx.wz.qxwz.biz.init.RnHost;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.umsocialize.SocializeManager;
import com.qx.wz.qxwz.util.HotPatch;
import com.qx.wz.qxwz.util.InitializeService;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.DXSetUpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;

/**
 * The app's Application: sets up the environment, HTTP, the router and the SDKs, and owns the
 * React Native host.
 */
public class QxwzApp extends QxwzBaseApplication implements ReactApplication {

    /** 没有读到渠道信息时使用的渠道 */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * Assigned in onCreate and null before it runs.
     */
    public static QxwzApp instance;

    /** 当前环境（initEnv 写入；"release" 视为 "pro"） */
    public String env = "release";

    /** 安装包的渠道 */
    public String channel = DEFAULT_CHANNEL;

    private ReactNativeHost mReactNativeHost;

    @Override
    public void onCreate() {
        super.onCreate();
        // debugCheck 要求 instance 和 channel 已赋值
        instance = this;
        // A blank result keeps the default channel.
        String dxChannel = DXChannelReader.getChannel(this, DEFAULT_CHANNEL);
        if (StringUtil.isNotBlank(dxChannel)) {
            channel = dxChannel;
        }
        // UserAgentUtil、Constant 从偏好里读取渠道
        SharedUtil.setPreferStr("CHANNEL", channel);

        // 有效的调试配置时 debugCheck 已按其环境初始化网络，否则使用正式环境
        UrlPolicyRpc urlPolicy = AppDebugInitKt.debugCheck();
        if (ObjectUtil.isNull(urlPolicy)) {
            // initEnv runs before initHttpRequest, which receives the channel resolved above.
            HttpInitKtKt.initEnv(null);
            HttpInitKtKt.initHttpRequest(null, channel, this);
        }
        AppDebugInitKt.enableStrictMode();

        if (Static.DEBUG) {
            // Logging and debug mode are switched on before init so that they apply to it.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        if (Static.DEBUG) {
            QXLab.init(this, CommonReactActivity.class, MainActivity.class);
        }

        // 上次下载的RN热更新包在本次启动生效
        HotPatch.Companion.patchSave();
        // Created only after patchSave has run.
        mReactNativeHost = new RnHost(this);

        // 智能客服等不急的初始化放到服务里
        InitializeService.enqueueWork(this, new Intent(this, InitializeService.class));
        // 神策分析：代码里没有数据接收地址，事件只记录在本机
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(""));
        SensorTrackUtil.trackInstallation();
        SocializeManager.SocializeManager();
        DXSetUpUtil.setUpDXWhiteBox(this);

        // init must run before updateFromServer on the same shared ResManager.
        ResManager.get().init(this);
        ResManager.get().updateFromServer();
    }

    /**
     * Returns null if called before onCreate.
     */
    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
