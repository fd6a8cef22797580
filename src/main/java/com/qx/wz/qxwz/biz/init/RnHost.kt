/*
 * Sets up the React Native host: which native packages the JS side can reach, where the JS bundle
 * is loaded from, and whether developer support is on. ReactNativeHost calls these overrides when
 * it builds its instance manager. getPackages passes CodePush the deployment values held by
 * Config. getJSBundleFile defers to HotPatch, so a hot-patched bundle file can take the place of
 * the asset named by getBundleAssetName.
 */
package com.qx.wz.qxwz.biz.init

import android.app.Application

import com.BV.LinearGradient.LinearGradientPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.microsoft.codepush.react.CodePush
import com.qx.wz.net.config.Config
import com.qx.wz.qxwz.QxwzApp
import com.qx.wz.qxwz.hybird.about.QXAboutPackage
import com.qx.wz.qxwz.hybird.adress.AddressAPIPackage
import com.qx.wz.qxwz.hybird.alipay.AliPayAPIPackage
import com.qx.wz.qxwz.hybird.auth.AuthAPIPackage
import com.qx.wz.qxwz.hybird.banner.CarouselApiPackage
import com.qx.wz.qxwz.hybird.common.CommonAPIPackage
import com.qx.wz.qxwz.hybird.debugtool.DebugToolsPackage
import com.qx.wz.qxwz.hybird.device.DeviceInfoPackage
import com.qx.wz.qxwz.hybird.env.EnvPackage
import com.qx.wz.qxwz.hybird.eventemitter.EventEmitterPackage
import com.qx.wz.qxwz.hybird.image.ImageApiPackage
import com.qx.wz.qxwz.hybird.imagepicker.ImagePickerPackage
import com.qx.wz.qxwz.hybird.loading.LoadingViewPackage
import com.qx.wz.qxwz.hybird.notification.QXNotificationPackage
import com.qx.wz.qxwz.hybird.paydesk.PayDeskAPIPackage
import com.qx.wz.qxwz.hybird.protocol.ProtocolAPIPackage
import com.qx.wz.qxwz.hybird.record.RecordAPIPackage
import com.qx.wz.qxwz.hybird.rnview.RNViewPackage
import com.qx.wz.qxwz.hybird.scancode.QXScanPackage
import com.qx.wz.qxwz.hybird.sensor.QXSensorsAPIPackage
import com.qx.wz.qxwz.hybird.share.ShareAPIPackage
import com.qx.wz.qxwz.hybird.shopcart.ShopCartPackage
import com.qx.wz.qxwz.hybird.smart.SmartCaptchaAPIPackage
import com.qx.wz.qxwz.hybird.storage.NativeStorageAPIPackage
import com.qx.wz.qxwz.hybird.storage.localstorage.NativeLocalStorageAPIPackage
import com.qx.wz.qxwz.hybird.storage.sessionstorage.NativeSessionStorageAPIPackage
import com.qx.wz.qxwz.hybird.user.UserAPIPackage
import com.qx.wz.qxwz.hybird.useragent.UserAgentAPIPackage
import com.qx.wz.qxwz.util.HotPatch
import com.qx.wz.utils.Static
import com.reactnativecommunity.cookies.CookieManagerPackage
import com.reactnativecommunity.viewpager.RNCViewPagerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.sensorsdata.analytics.RNSensorsAnalyticsPackage

import io.sentry.RNSentryPackage

import java.util.Arrays

/**
 * RN加载配置
 */
class RnHost(application: Application) : ReactNativeHost(application) {
    /**
     * Developer support, meaning loading JS from a dev server by getJSMainModuleName plus the dev
     * menu, follows whatever isRemoteDeveloper() returns.
     */
    override fun getUseDeveloperSupport() = isRemoteDeveloper()

    /**
     * Each call builds a new list, and the host registers every package in it, so any native
     * module or view manager the JS code uses must come from an entry here.
     */
    override fun getPackages(): List<ReactPackage> {
        var deployment = ""
        var key = ""
        // Entries 1 and 2 of the deployment info are used as the CodePush deployment and key, so
        // the array must hold at least three items; when Config has none, both stay empty strings.
        if (Config.getsRnDeploymentInfo() != null) {
            deployment = Config.getsRnDeploymentInfo()[1]
            key = Config.getsRnDeploymentInfo()[2]
        }

        // Arrays.asList gives a fixed-size list backed by the arguments, so callers cannot add or
        // remove packages from the result.
        return Arrays.asList<ReactPackage>(
                MainReactPackage(),
                RNCViewPagerPackage(),
                CommonAPIPackage(),
                ImagePickerPackage(),
                UserAPIPackage(),
                DeviceInfoPackage(),
                EnvPackage(),
                LoadingViewPackage(),
                AddressAPIPackage(),
                AliPayAPIPackage(),
                AuthAPIPackage(),
                ShareAPIPackage(),
                PayDeskAPIPackage(),
                SmartCaptchaAPIPackage(),
                QXSensorsAPIPackage(),
                LinearGradientPackage(),
                RNSensorsAnalyticsPackage(),
                RNSentryPackage(),
                CarouselApiPackage(),
                NativeStorageAPIPackage(),
                CodePush(
                        deployment,
                        QxwzApp.instance,
                        Static.DEBUG,
                        key
                ),

                // 原生View
                RNViewPackage(),

                // event emitter
                EventEmitterPackage(),

                // image api
                ImageApiPackage(),

                // 原生本地缓存api

                NativeLocalStorageAPIPackage(),

                // 原生session缓存api
                NativeSessionStorageAPIPackage(),

                // 原生通知服务（推送服务）
                QXNotificationPackage(),

                // SVG
                SvgPackage(),

                // RNCWebView
                RNCWebViewPackage(),

                // react-native-video
                ReactVideoPackage(),

                // UserAgentAPIPackage
                UserAgentAPIPackage(),

                // about
                QXAboutPackage(),

                // cookies
                CookieManagerPackage(),

                // 扫码
                QXScanPackage(),

                // 购物车
                ShopCartPackage(),

                // 协议
                ProtocolAPIPackage(),

                // 录音
                RecordAPIPackage(),

                // debug tools
                DebugToolsPackage()
        )
    }

    /**
     * ReactNativeHost loads from this path when it is non-null and otherwise from the asset named
     * below, so HotPatch decides whether a patched bundle replaces the shipped one.
     */
    override fun getJSBundleFile(): String? = HotPatch.getJSBundleFile()

    /**
     * Asset used only when getJSBundleFile returns null; it must match the bundle name packed into
     * the APK assets.
     */
    override fun getBundleAssetName(): String? {
        return "index.android.bundle"
    }

    /**
     * Entry module name requested from the dev server when developer support is on.
     */
    override fun getJSMainModuleName(): String {
        return "index"
    }
}
