/*
 * Checks the RN native modules that give the JS side device, environment, user-agent, user and
 * version information and three key-value storages. Each module is looked up from the packages of
 * the app's ReactNativeHost on the host's React context, and is then called the way JS would call
 * it. Results are caught either through a callback lambda or through JsPromise, which records what
 * the module settled with. For a resolved promise, data() and dataString() assert the Result map's
 * "200" code before they return its data.
 */
package com.qx.wz.qxwz.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.bean.senssor.LoginTypeEnum;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.hybird.about.QXAboutModule;
import com.qx.wz.qxwz.hybird.device.QXDeviceInfoModule;
import com.qx.wz.qxwz.hybird.env.QXEnvModule;
import com.qx.wz.qxwz.hybird.storage.QXNativeStorageModule;
import com.qx.wz.qxwz.hybird.storage.localstorage.QXNativeLocalStorageModule;
import com.qx.wz.qxwz.hybird.storage.sessionstorage.QXNativeSessionStorageModule;
import com.qx.wz.qxwz.hybird.user.QXUserInfoModule;
import com.qx.wz.qxwz.hybird.useragent.QXUserAgentModule;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Native modules that give the JS side information and storage (device info, storages, user info), called as
 * the JS side does, on the modules RnHost's packages make.
 */
@RunWith(RobolectricTestRunner.class)
public class RnInfoModulesTest {

    /** A JS promise: keeps what it was settled with. */
    static class JsPromise implements Promise {
        /**
         * Holds the object passed to resolve; it stays null while the promise is unsettled or was
         * rejected.
         */
        Object value;
        /**
         * Set only by resolve, so a rejected promise keeps false here.
         */
        boolean resolved;
        /**
         * Keeps only the code of a rejection and drops the message and throwable; it is null when
         * the promise was never rejected.
         */
        String rejectCode;

        @Override public void resolve(Object value) { this.value = value; resolved = true; }
        @Override public void reject(String code, String message) { rejectCode = code; }
        @Override public void reject(String code, Throwable throwable) { rejectCode = code; }
        @Override public void reject(String code, String message, Throwable throwable) { rejectCode = code; }
        /**
         * A reject with only a throwable carries no code, so "?" is recorded, which still lets
         * tests see that a rejection happened.
         */
        @Override public void reject(Throwable throwable) { rejectCode = "?"; }

        /** The "data" of a resolved Result map. */
        ReadableMap data() {
            // Casts the resolved value to a ReadableMap, so calling this on an unresolved promise
            // fails on a null value. A code other than "200" fails the test before any data is
            // read.
            assertEquals("200", ((ReadableMap) value).getString("code"));
            return ((ReadableMap) value).getMap("data");
        }

        /**
         * Same check as data(), for modules whose "data" is a plain string rather than a map.
         */
        String dataString() {
            assertEquals("200", ((ReadableMap) value).getString("code"));
            return ((ReadableMap) value).getString("data");
        }
    }

    /** Every module of the packages RnHost lists, made on the host's React context. */
    static List<NativeModule> modules() {
        ReactInstanceManager manager = QxwzApp.instance.getReactNativeHost().getReactInstanceManager();
        // Creates the React context; it is then read straight back with getCurrentReactContext and
        // passed to every package.
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        List<NativeModule> modules = new ArrayList<>();
        // Each call of modules() runs createNativeModules of every package again on the current
        // context.
        for (ReactPackage reactPackage : manager.getPackages()) {
            modules.addAll(reactPackage.createNativeModules(context));
        }
        return modules;
    }

    /**
     * module() goes through modules() on every lookup and returns the first instance of the type.
     * A module that no package provides fails with an AssertionError that names its class.
     */
    static <T extends NativeModule> T module(Class<T> type) {
        for (NativeModule module : modules()) {
            if (type.isInstance(module)) return type.cast(module);
        }
        throw new AssertionError(type.getSimpleName() + " is not in RnHost's packages");
    }

    @Test
    public void everyModuleTheJsSideCallsIsRegistered() {
        // Collects the names the modules register under, which are the names the JS side calls
        // them by.
        Set<String> names = new HashSet<>();
        for (NativeModule module : modules()) names.add(module.getName());
        // Each name on the list has to be provided by at least one package; modules beyond the
        // list are allowed.
        for (String name : Arrays.asList("QXCommonAPIModule", "QXUserInfoModule", "QXDeviceInfoModule",
                "QXEnvModule", "QXUserAgentModule", "QXNativeStorageModule", "QXNativeLocalStorageModule",
                "QXNativeSessionStorageModule", "QXLoadingViewModule", "QXShareAPIModule",
                "QXImagePickerModule", "QXSensorsAPIModule", "QXNotificationModule", "QXScanModule",
                "QXShopCartApiModule", "QXProtocolAPIModule", "QXRecordAPIModule", "QXDebugToolsModule")) {
            assertTrue(name + " missing from RnHost", names.contains(name));
        }
    }

    /** Device info, env and user agent. */
    @Test
    public void deviceEnvAndUserAgent() {
        // The callback lambda cannot assign a local variable, so a one-slot array holds the
        // arguments it was called with.
        Object[][] answer = new Object[1][];
        module(QXDeviceInfoModule.class).deviceInfo(args -> answer[0] = args);
        // The first callback argument is the Result map, with a code and a data map.
        ReadableMap result = (ReadableMap) answer[0][0];
        assertEquals("200", result.getString("code"));
        ReadableMap info = result.getMap("data");
        assertEquals("android", info.getString("osName"));
        assertTrue(info.getInt("originWidth") > 0);
        // width is in dp: the pixel width over the scale
        assertEquals(info.getInt("originWidth") / info.getDouble("scale"), info.getDouble("width"), 0.01);
        // The udid returned by the deviceInfo call must equal the udid among the module's
        // constants.
        assertEquals(info.getString("udid"), module(QXDeviceInfoModule.class).getConstants().get("udid"));

        // the release host is the "pro" environment
        assertEquals("pro", module(QXEnvModule.class).getConstants().get("env"));

        JsPromise ua = new JsPromise();
        module(QXUserAgentModule.class).userAgent(ua);
        String userAgent = ua.dataString();
        // The user agent checked here begins with a space and contains a "/".
        assertTrue(userAgent, userAgent.startsWith(" ") && userAgent.contains("/"));
    }

    /** The three storages keep what JS stores; encrypted items are stored encrypted. */
    @Test
    public void storagesKeepJsValues() {
        QXNativeStorageModule storage = module(QXNativeStorageModule.class);
        // A plain item is read back through getItem as a map that holds the key with its value.
        storage.setItem("city", "杭州");
        JsPromise got = new JsPromise();
        storage.getItem("city", got);
        assertEquals("杭州", got.data().getString("city"));
        // setEncryptItem stores the value in encrypted form: a plain getItem does not return "s3",
        // while getDecryptItem does.
        storage.setEncryptItem("secret", "s3");
        JsPromise plain = new JsPromise();
        storage.getItem("secret", plain);
        JsPromise decrypted = new JsPromise();
        storage.getDecryptItem("secret", decrypted);
        assertTrue(!"s3".equals(plain.data().getString("secret")));
        assertEquals("s3", decrypted.data().getString("secret"));
        JsPromise blank = new JsPromise();
        // A key made only of a space is rejected with code 106000, and the promise is not
        // resolved.
        storage.getItem(" ", blank);
        assertEquals("106000", blank.rejectCode);

        QXNativeLocalStorageModule local = module(QXNativeLocalStorageModule.class);
        local.setItem("a", "1");
        local.setItem("b", "2");
        // removeItems takes a JS array of keys; only "a" is removed and "b" is kept.
        JavaOnlyArray keys = new JavaOnlyArray();
        keys.pushString("a");
        local.removeItems(keys);
        JsPromise a = new JsPromise();
        // Once "a" is removed, getItemWithDefaultValue returns the given default "none".
        local.getItemWithDefaultValue("a", "none", a);
        JsPromise b = new JsPromise();
        local.getItem("b", b);
        assertEquals("none", a.dataString());
        assertEquals("2", b.dataString());

        QXNativeSessionStorageModule session = module(QXNativeSessionStorageModule.class);
        session.setItem("step", "3");
        JsPromise step = new JsPromise();
        session.getItem("step", step);
        assertEquals("3", step.dataString());
        // After clear, the session storage answers with a null or empty string; it does not
        // reject.
        session.clear();
        JsPromise cleared = new JsPromise();
        session.getItem("step", cleared);
        assertTrue(cleared.dataString() == null || cleared.dataString().isEmpty());
    }

    /** The RN login stores its token through local storage; the native side is then logged in too. */
    @Test
    public void rnLoginTokenLogsTheNativeSideIn() {
        // The test needs a logged-out start, so the token it stores next is the only login.
        assertTrue(!ConfigUtil.isLogin());
        QXNativeLocalStorageModule local = module(QXNativeLocalStorageModule.class);
        // Storing the encrypted QX_TOKEN through the RN local storage is enough for ConfigUtil to
        // return that token, with no separate native login call.
        local.setEncryptItem("QX_TOKEN", "tok-123");
        local.setEncryptItem("QX_USERNAME", "rnuser");
        assertEquals("tok-123", ConfigUtil.getToken());
        JsPromise token = new JsPromise();
        local.getDecryptItem("QX_TOKEN", token);
        assertEquals("tok-123", token.dataString());

        JsPromise user = new JsPromise();
        module(QXUserInfoModule.class).getUserInfo(user);
        // The user name stored as QX_USERNAME comes back in getUserInfo as userName.
        assertEquals("rnuser", user.data().getString("userName"));
    }

    /** User info for JS after a native login (token, then the pulled mobile and e-mail). */
    @Test
    public void userInfoOfTheLoggedInMember() throws InterruptedException {
        // Before the login the constants report isLogined as false.
        assertEquals(false, module(QXUserInfoModule.class).getConstants().get("isLogined"));
        String token = TestLogin.member();
        // pullUserInfo runs asynchronously, so the test waits up to 5000 for a bound e-mail before
        // it reads the user info.
        LoginUtil.pullUserInfo(LoginTypeEnum.ONLYLOG.getValue(), null);
        assertTrue(Screens.until(SharedUtil::hasBindEmail, 5000));
        QXUserInfoModule userInfo = module(QXUserInfoModule.class);
        assertEquals(true, userInfo.getConstants().get("isLogined"));
        assertEquals(token, userInfo.getConstants().get("token"));
        JsPromise info = new JsPromise();
        userInfo.getUserInfo(info);
        assertEquals(token, info.data().getString("token"));
        // Mobile and e-mail come back masked.
        assertEquals("138****8000", info.data().getString("mobile"));
        assertEquals("de***@corp.example", info.data().getString("email"));
        assertNull(info.rejectCode);
    }

    /** Version info for the about page and device info name the installed app's version. */
    @Test
    public void versionInfoNamesTheInstalledVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The version name is changed on the installed package info and the package is installed
        // again, so both modules must read "2.9.0" from the package manager.
        info.versionName = "2.9.0";
        shadowOf(app.getPackageManager()).installPackage(info);
        JsPromise version = new JsPromise();
        module(QXAboutModule.class).latestVersion(version);
        assertEquals("2.9.0", version.data().getString("currentVersion"));
        assertEquals("2.9.0", module(QXDeviceInfoModule.class).getConstants().get("appVersion"));
    }
}
