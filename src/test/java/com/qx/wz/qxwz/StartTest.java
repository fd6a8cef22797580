/*
 * Drives the app's start under Robolectric along each branch of the privacy consent. Agreeing
 * leads to the RN home and a JS bundle patch, the boot ad counts down and its tap opens a web
 * page, and refusing leads to the basic mode. Each test builds the splash from the package's
 * launch intent and advances the main looper with awaitConsent until the consent DialogFragment
 * shows, then taps a button in that dialog's own window. Screens.awaitStartedActivity pops the
 * shadow application's queue of started intents, so each next screen is built by hand from the
 * intent it returns.
 */
package com.qx.wz.qxwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.biz.protocal.SimpleIndeActivity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.biz.splash.SplashActivity;
import com.qx.wz.qxwz.util.HotPatch;
import com.qx.wz.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** The start: launcher → privacy consent → RN home (its bundle patch, its boot ad), or basic mode after a refusal. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolved through the package manager, so the tests start the splash with the same intent a
     * real launch uses, and the first test can check that it targets SplashActivity.
     */
    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the splash until the consent dialog shows; returns it. */
    private static Dialog awaitConsent(SplashActivity splash) throws InterruptedException {
        // 50 rounds of 100 ms of simulated time give the dialog about 5 s; the check comes before
        // each advance, so a dialog already showing returns at once.
        for (int i = 0; i < 50; i++) {
            Dialog dialog = Screens.showingDialog(splash);
            if (dialog != null) return dialog;
            Screens.run(100);
        }
        throw new AssertionError("no consent dialog");
    }

    /**
     * Unlike Screens.tap, this clicks the exact view found, without climbing to a clickable
     * ancestor, and searches only the dialog's window.
     */
    private static void tap(Dialog dialog, String label) {
        View button = Screens.findByText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label + " in " + Screens.visibleTexts(dialog.getWindow().getDecorView()), button);
        button.performClick();
    }

    @Test
    public void launcherIsTheSplashOfQxwzApp() {
        // Robolectric creates TestQxwzApp, a subclass of QxwzApp, so the instanceof check holds
        // for it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QxwzApp);
        assertEquals(SplashActivity.class.getName(), launchIntent().getComponent().getClassName());
        assertEquals("pro", QxwzApp.instance.env);
        assertNotNull(QxwzApp.instance.getReactNativeHost());
    }

    @Test
    public void consentLeadsToTheRnHome() throws Exception {
        try (ActivityController<SplashActivity> splash =
                     Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup()) {
            // Agreeing must store a privacy version above zero; the refusal test expects it to
            // stay at zero.
            tap(awaitConsent(splash.get()), RunApp.AGREE);
            assertTrue(SharedUtil.getPrivacyVersion() > 0);
            // the closed dialog leaves no entry behind for a later Back to pop
            splash.get().getSupportFragmentManager().executePendingTransactions();
            // Without the executePendingTransactions call above, the dismissal could still be
            // queued when the back stack is counted.
            assertEquals(0, splash.get().getSupportFragmentManager().getBackStackEntryCount());

            // animation (or its 4 s fallback), boot ad request with its 5 s timer, hot patch wait
            Intent next = Screens.awaitStartedActivity(60_000);
            // The 60 s cap covers the delays listed above; the first started intent must already
            // be the RN home.
            assertNotNull("the splash started nothing", next);
            assertEquals(CommonReactActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());

            // The home is built from the very intent the splash sent, and after 500 ms it must not
            // have finished itself.
            try (ActivityController<CommonReactActivity> home =
                         Robolectric.buildActivity(CommonReactActivity.class, next).setup()) {
                Screens.run(500);
                assertFalse(home.get().isFinishing());
            }
        }
        // The start downloaded the bundle patch on offer; the next start (QxwzApp.onCreate) loads it
        assertTrue(Screens.until(() -> !HotPatch.Companion.getJSBundleFile().startsWith("assets://")
                && !HotPatch.Companion.isLoading(), 20_000));
        HotPatch.Companion.patchSave();
        File bundle = new File(HotPatch.Companion.getJSBundleFile());
        assertTrue(bundle.getPath(), bundle.length() > 0);
        // with that version in place, the check finds no update
        AtomicBoolean checked = new AtomicBoolean();
        // The callback's result flag must turn true within 10 s; the bundle path must then stay
        // the one just saved.
        HotPatch.Companion.update(RuntimeEnvironment.getApplication(), (result, reason) -> checked.set(result));
        assertTrue(Screens.until(checked::get, 10_000));
        assertEquals("", SharedUtil.getPreferStr("observeJsIndex_pro"));
        assertEquals(bundle.getPath(), HotPatch.Companion.getJSBundleFile());
    }

    @Test
    public void bootAdCountsDownAndItsTapOpensItsPage() throws Exception {
        try (ActivityController<SplashActivity> splash =
                     Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup()) {
            tap(awaitConsent(splash.get()), RunApp.AGREE);
            TextView count = splash.get().findViewById(R.id.tv_count_down);
            // Waits up to 15 s for the countdown label to show its skip prefix; a label hidden by
            // isShown does not count.
            assertTrue("no ad countdown", Screens.until(() -> count.isShown() && count.getText().toString().startsWith("跳过"), 15_000));
            String first = count.getText().toString();
            ImageView ad = splash.get().findViewById(R.id.iv_ads);
            assertTrue(ad.isShown() && ad.getDrawable() != null);
            // One simulated second later the label must read differently, which shows the
            // countdown ticks.
            Screens.run(1_000);
            assertNotEquals(first, count.getText().toString());

            ad.performClick(); // goes home and opens the ad's page
            Intent next;
            // The tap may start the home first, so started intents are discarded until the web
            // view's, or until 10 s pass with none, which gives null.
            do next = Screens.awaitStartedActivity(10_000);
            while (next != null && !WebViewActivity.class.getName().equals(next.getComponent().getClassName()));
            assertNotNull("the ad's tap opened no page", next);
            assertEquals("https://m.app.example/", next.getStringExtra("url"));
        }
    }

    @Test
    public void refusalOpensTheBasicMode() throws Exception {
        try (ActivityController<SplashActivity> splash =
                     Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup()) {
            tap(awaitConsent(splash.get()), "不同意");
            assertEquals(0, SharedUtil.getPrivacyVersion());

            // opened through ARouter (/main/simpleIndex); its interceptors run on another thread
            Intent next = Screens.awaitStartedActivity(30_000);
            assertNotNull("the splash started nothing", next);
            assertEquals(SimpleIndeActivity.class.getName(), next.getComponent().getClassName());

            // the splash closes itself 3 s later
            Screens.run(3_500);
            assertTrue(splash.get().isFinishing());

            try (ActivityController<SimpleIndeActivity> basic =
                         Robolectric.buildActivity(SimpleIndeActivity.class, next).setup()) {
                Screens.run(500);
                assertFalse(basic.get().isFinishing());
            }
        }
    }
}
