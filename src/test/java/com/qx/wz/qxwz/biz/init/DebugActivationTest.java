/*
 * Robolectric tests of the release build's reaction to a debug config and of its signature report.
 * The first test launches SplashActivity with its launcher intent carrying a 16-character key and
 * a Base64 body of 48 seeded random bytes. It then checks that the key is persisted under
 * config_key while every debug switch the test reads keeps its release value. The second test
 * installs package info with one signature, calls QXAboutModule.appSha1 through a capturing
 * Promise, and checks the reported fingerprint's shape and that no toast appeared.
 */
package com.qx.wz.qxwz.biz.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.net.config.Config;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.biz.splash.SplashActivity;
import com.qx.wz.qxwz.hybird.about.QXAboutModule;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Debug-build activation: the splash takes a config (extras key/body) that must decrypt
 * with its key and be still valid; anything else leaves the release build as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivationTest {

    @Test
    public void aConfigThatDoesNotDecryptKeepsTheReleaseEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        byte[] junk = new byte[48];
        // Seed 7 gives the same 48 bytes, and so the same body, on every run, so a failure
        // reproduces exactly.
        new Random(7).nextBytes(junk);
        // The package's own launch intent starts the splash as the launcher would; NO_WRAP keeps
        // the Base64 body on a single line with no trailing newline.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("key", "0123456789abcdef")
                .putExtra("body", Base64.encodeToString(junk, Base64.NO_WRAP));
        // setup() drives create, start and resume, so the splash has read the extras before any
        // assertion; try-with-resources closes the controller afterwards.
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup()) {
            // received and kept for the next start, but refused by the check
            assertEquals("0123456789abcdef", SharedUtil.getPreferStr("config_key"));
            // From here each assertion checks one piece of state a decrypting, still-valid config
            // would switch; all must hold their release values.
            assertFalse(Static.DEBUG);
            assertFalse(AppDebugInitKt.isRemoteDeveloper());
            assertNull(AppDebugInitKt.getUrlPolicy());
            assertEquals("pro", QxwzApp.instance.env);
            assertEquals("release", Config.getPolicyName());
            assertEquals("https://restapp.corp.example", Config.getBaseUrl());
            // Only the debug-version notice is excluded, so any other toast, or none at all,
            // passes.
            assertNotEquals("使用配置的调试版本", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void releaseBuildReportsItsSignatureWithoutTheDebugExitCheck() throws Exception {
        // a device always has the APK's signer; the host's package gets one
        Application app = RuntimeEnvironment.getApplication();
        // The host's own package info is reused and reinstalled through the shadow package manager
        // with one signature, so appSha1 has a signer to hash.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.signatures = new Signature[]{new Signature("308201a2a0030201")};
        shadowOf(app.getPackageManager()).installPackage(info);

        // Every Promise callback writes into resolved, so a rejection stores a String or Throwable
        // and the ReadableMap cast below fails instead of passing; the read right after the call
        // relies on appSha1 answering before it returns.
        AtomicReference<Object> resolved = new AtomicReference<>();
        new QXAboutModule(new ReactApplicationContext(app)).appSha1(new Promise() {
            public void resolve(Object value) { resolved.set(value); }
            public void reject(String code, String message) { resolved.set(message); }
            public void reject(String code, Throwable t) { resolved.set(t); }
            public void reject(String code, String message, Throwable t) { resolved.set(t); }
            public void reject(Throwable t) { resolved.set(t); }
        });
        ReadableMap result = (ReadableMap) resolved.get();
        // "200" is the success code in the result map; the fingerprint sits under data.appSha1,
        // and 59 is 20 bytes × 2 hex digits plus 19 colons.
        assertEquals("200", result.getString("code"));
        // SHA-1 as "AB:CD:…", 20 bytes
        assertEquals(59, result.getMap("data").getString("appSha1").length());
        // no debug config: no "非法配置" exit warning
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
