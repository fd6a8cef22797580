/*
 * Drives the member-authentication screens end to end under Robolectric. Each test logs in through
 * TestLogin, builds the real activities, fills their fields through the Screens helpers and
 * follows the intent each screen starts into a freshly built next page. Image, email and SMS
 * verification codes come from a StubCodes watcher, which is created before the screen that
 * requests them is set up. After a submission, authOfMember reloads the member's auth state and a
 * new AuthRightActivity confirms what the status screen shows. The company-change test waits in
 * real time for an automatic audit, and the Alipay test reaches its native module through the
 * React Native host's packages.
 */
package com.qx.wz.qxwz.biz.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.auth.apply.company.CompanyApplyActivity;
import com.qx.wz.qxwz.biz.auth.apply.authresult.AuthResultActivity;
import com.qx.wz.qxwz.biz.auth.apply.authresult.freetry.FtAuthResultActivity;
import com.qx.wz.qxwz.biz.auth.change.CompanyChangeActivity;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.login.StubCodes;
import com.qx.wz.qxwz.biz.login.TestAccounts;
import com.qx.wz.qxwz.biz.login.TestClicks;
import com.qx.wz.qxwz.hybird.alipay.QXAliPayAPIModule;
import com.qx.wz.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** Auth status, personal application, company application, company change, result page, Alipay authorisation. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * Runs before every test, so the taps and performClick calls made by the helpers and tests go
     * through TestClicks.
     */
    @Before
    public void clicksEnabled() {
        TestClicks.enable();
    }

    /**
     * Finds the field by its hint text rather than by id. If nothing matches, the test fails with
     * the hint in the message before setText could dereference null.
     */
    private static void fill(Activity a, int hint, String text) {
        TextView e = Screens.byHint(a.getWindow().getDecorView(), a.getString(hint));
        assertNotNull("no field " + a.getString(hint), e);
        e.setText(text);
    }

    /**
     * After the tap, Screens.run(300) gives the click's follow-up work, such as requests, dialogs
     * and started activities, time to happen before the caller's next step.
     */
    private static void tap(Activity a, String text) throws InterruptedException {
        Screens.tap(a, text);
        Screens.run(300);
    }

    /**
     * Sets the cached auth to -1 as a sentinel before pulling the user info again, so the value
     * returned comes from this pull and not from an earlier one. The result of until is ignored:
     * on a 10 s timeout the method returns -1, and the callers' assertEquals(2, …) then fails.
     */
    private static int authOfMember() throws InterruptedException {
        SharedUtil.setAuth(-1);
        LoginUtil.pullUserInfo("login", null);
        Screens.until(() -> SharedUtil.getAuth() != -1, 10_000);
        return SharedUtil.getAuth();
    }

    /** A fresh member fills in the personal application opened by {@code open} and submits it; the result page's intent. */
    private static Intent applyPersonally(Intent open, Class<?> resultPage) throws InterruptedException {
        // A fresh account for each call, so every application starts from an unverified member;
        // the same string serves as the password.
        TestLogin.as(TestAccounts.fresh("Auth12345"), "Auth12345");
        // The watcher must exist before setup(), because the image code is requested while the
        // activity starts and is awaited just below under the key "image/sso".
        StubCodes codes = StubCodes.watch();
        try (ActivityController<AuthApplyActivity> c = Robolectric.buildActivity(AuthApplyActivity.class, open).setup()) {
            Activity a = c.get();
            String image = codes.await("image/sso");
            fill(a, R.string.auth_input_real_name_tips, "王五");
            // Builds an 18-character ID from a fixed ten-digit prefix, a random seven-digit middle
            // between 1000000 and 9999998, and a final X, so repeated runs do not submit the same
            // number.
            fill(a, R.string.auth_input_id_tips, "1101011990" + (1000000 + (int) (Math.random() * 8999999)) + "X");
            TextView use = Screens.byHint(a.getWindow().getDecorView(), a.getString(R.string.auth_input_service_use_tips));
            use.performClick(); // loads the list
            Screens.run(500);
            // The second click, after the 500 ms wait for the list to load, opens the choice
            // dialog; clickOnItem(0) then takes the first use.
            use.performClick();
            AlertDialog uses = ShadowAlertDialog.getLatestAlertDialog();
            org.robolectric.Shadows.shadowOf(uses).clickOnItem(0);
            String email = "u" + System.nanoTime() % 100000 + "@corp.example";
            fill(a, R.string.auth_input_email_tips, email);
            fill(a, R.string.auth_input_img_verify_tips, image);
            // The email code is requested only after the image code has been filled in, and it is
            // awaited by address right after.
            tap(a, a.getString(R.string.register_get_verify_code));
            fill(a, R.string.auth_input_email_verify_tips, codes.await(email));
            ((CheckBox) Screens.findByText(a.getWindow().getDecorView(), a.getString(R.string.auth_service_agree))).setChecked(true);
            tap(a, a.getString(R.string.auth_right_go));
            // Screens.next yields the intent started for the resultPage class. The caller replays
            // it into its own controller, and the apply activity's controller is closed as the try
            // block exits.
            return Screens.next(resultPage);
        }
    }

    /**
     * An account with no verification sees the go-certification text on the status screen; opens
     * checks that tapping it starts AuthApplyActivity.
     */
    @Test
    public void anUnverifiedMemberStartsTheApplicationFromTheStatusScreen() throws Exception {
        TestLogin.as("13700137000", "Newbie123");
        try (ActivityController<AuthRightActivity> c = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            Screens.awaitText(c.get(), c.get().getString(R.string.auth_go_certification));
            Screens.opens(() -> Screens.tap(c.get(), c.get().getString(R.string.auth_go_certification)), AuthApplyActivity.class);
        }
    }

    @Test
    public void personalApplicationShowsTheResultAndGoesUnderReview() throws Exception {
        // Robolectric does not launch started activities by itself, so the result intent is
        // replayed into a new AuthResultActivity.
        Intent result = applyPersonally(new Intent(RuntimeEnvironment.getApplication(), AuthApplyActivity.class), AuthResultActivity.class);
        try (ActivityController<AuthResultActivity> r = Robolectric.buildActivity(AuthResultActivity.class, result).setup()) {
            // Tapping the return-home button must finish the result page.
            Screens.tap(r.get(), "返回首页");
            assertTrue(r.get().isFinishing());
        }
        assertEquals(2, authOfMember()); // under review

        // the status page shows it under review, with no cancel or retry (they are for failures)
        try (ActivityController<AuthRightActivity> c = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            // The status is loaded asynchronously, so the test polls the visible texts for up to
            // 10 s instead of checking once.
            assertTrue(Screens.until(() -> Screens.visibleTexts(c.get().getWindow().getDecorView())
                    .contains(c.get().getString(R.string.auth_status_checking)), 10_000));
            assertEquals(View.GONE, c.get().findViewById(R.id.btn_auth_cancel).getVisibility());
        }
    }

    @Test
    public void freeTrialPersonalApplicationPassesOnItsResultPage() throws Exception {
        // The pagesource=freetrial extra makes the submission land on FtAuthResultActivity instead
        // of AuthResultActivity, and applyPersonally waits for that class.
        Intent result = applyPersonally(new Intent(RuntimeEnvironment.getApplication(), AuthApplyActivity.class)
                .putExtra("pagesource", "freetrial"), FtAuthResultActivity.class);
        try (ActivityController<FtAuthResultActivity> r = Robolectric.buildActivity(FtAuthResultActivity.class, result).setup()) {
            Screens.awaitText(r.get(), r.get().getString(R.string.account_auth_success)); // the identity check ends while it polls
        }
    }

    @Test
    public void companyApplicationUploadsItsPicturesAndShowsTheResult() throws Exception {
        // A fresh company account; the extras below stand in for the contact details that the form
        // receives through its intent.
        TestLogin.as(TestAccounts.fresh("Comp12345"), "Comp12345");
        StubCodes codes = StubCodes.watch();
        // The mobile passed here, 13600136000, is checked again at the end on the status screen as
        // the contact phone.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyApplyActivity.class)
                .putExtra("key_name", "韩梅梅").putExtra("key_mobile", "13600136000")
                .putExtra("key_custom_use", "测绘测量").putExtra("key_use_key", 1).putExtra("authtype", 1);
        // A unique address for each run, as in applyPersonally. It is also one of the texts the
        // status screen must show afterwards.
        String email = "c" + System.nanoTime() % 100000 + "@corp.example";
        try (ActivityController<CompanyApplyActivity> c = Robolectric.buildActivity(CompanyApplyActivity.class, open).setup()) {
            Activity a = c.get();
            String image = codes.await("image/sso");
            // the picker hands back the licence picture (request 1) and the ID card picture (101)
            File picture = File.createTempFile("licence", ".png");
            // Writes a real 40x30 PNG, so the upload has a readable image file rather than an
            // empty path.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
            ImageItem item = new ImageItem();
            item.path = picture.getPath();
            // The picker result travels as an ArrayList of ImageItem under "extra_result_items";
            // one picture serves both requests.
            Intent picked = new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(item)));
            // The picker is never run, so its results are delivered straight to the form fragment
            // that sits in fragment_container.
            Fragment form = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            form.onActivityResult(1, 1004, picked);
            form.onActivityResult(101, 1004, picked);
            String[][] fields = {{"et_company_nike", "上海星测"}, {"et_company_name", "上海星测科技有限公司"}, {"et_company_email", email},
                    {"et_verify_img", image}, {"et_company_address", "张江路 1 号"}, {"et_company_licence", "91310000MA1FL0000X"}};
            // Each field id is resolved from its resource name at run time through getIdentifier,
            // so the table of pairs drives all six setText calls.
            for (String[] f : fields) ((TextView) a.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
            // The email code is requested after the address and image code are set, then awaited
            // by address.
            a.findViewById(R.id.tv_get_email_verify).performClick();
            ((TextView) a.findViewById(R.id.et_verify_email)).setText(codes.await(email));
            ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
            Intent result = null;
            // Submission may be refused while a picture is still uploading, so the submit tap is
            // repeated up to 10 times. Each round waits 3 s for a started activity, plus the 300
            // ms inside tap, which comes to about 33 s in the worst case.
            for (int i = 0; i < 10 && result == null; i++) { // again while a picture is still uploading
                tap(a, "提交认证");
                result = Screens.awaitStartedActivity(3_000);
            }
            // If no page ever started, the latest toast is put in the message to show why.
            assertNotNull("no result page; toast " + ShadowToast.getTextOfLatestToast(), result);
            try (ActivityController<AuthResultActivity> r = Robolectric.buildActivity(AuthResultActivity.class, result).setup()) {
                assertTrue(Screens.visibleTexts(r.get().getWindow().getDecorView()).contains("企业认证资料已提交，审核中"));
            }
        }
        // Company applications reach the same under-review state (2) as personal ones.
        assertEquals(2, authOfMember()); // under review
        try (ActivityController<AuthRightActivity> c = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            Screens.awaitText(c.get(), "企业审核中"); // the kind applied for
            assertTrue(Screens.shows(c.get(), "企业用户"));
            // 企业简称, 企业邮箱 and 联系电话 as the application gave them
            for (String typed : new String[]{"上海星测", email, "13600136000"}) assertTrue(typed, Screens.texts(c.get()).contains(typed));
        }
    }

    @Test
    public void companyApplicationKeepsWhatWasTypedOnRotation() throws Exception {
        // Any logged-in member will do; no submission takes place.
        TestLogin.member();
        try (ActivityController<CompanyApplyActivity> c = Robolectric.buildActivity(CompanyApplyActivity.class).setup()) {
            ((TextView) c.get().findViewById(R.id.et_company_name)).setText("上海星测科技有限公司");
            // recreate destroys and rebuilds the activity through its saved state, so the typed
            // name must come back from the restored state.
            c.recreate();
            assertEquals("上海星测科技有限公司", ((TextView) c.get().findViewById(R.id.et_company_name)).getText().toString());
        }
    }

    @Test
    public void companyChangeIsPendingUntilTheAuditPassesIt() throws Exception {
        // This account must already hold a company authentication, because the status screen only
        // offers the change to such members.
        TestLogin.as("13900139000", "Partner123");
        StubCodes codes = StubCodes.watch();
        Intent change;
        try (ActivityController<AuthRightActivity> s = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            String offer = s.get().getString(R.string.auth_company_right_change);
            Screens.awaitText(s.get(), offer);
            // opens returns the intent for CompanyChangeActivity, and that intent is replayed
            // below with its extras.
            change = Screens.opens(() -> Screens.tap(s.get(), offer), CompanyChangeActivity.class);
        }
        long submitted;
        try (ActivityController<CompanyChangeActivity> c = Robolectric.buildActivity(CompanyChangeActivity.class, change).setup()) {
            Activity a = c.get();
            View root = a.getWindow().getDecorView();
            // The expected line is the formatted resource with the phone number filled in; the
            // wait below allows up to 10 s for it to appear.
            String line = a.getString(R.string.auth_company_change_send_text, "13900139000");
            assertTrue(Screens.until(() -> Screens.visibleTexts(root).contains(line), 10_000));
            // the orange mark covers the number; image mode offers no smart check
            android.text.Spanned send = (android.text.Spanned) ((TextView) Screens.findByText(root, line)).getText();
            // Takes the first ForegroundColorSpan in the line. The next check requires its start
            // and end to enclose exactly the phone number.
            Object mark = send.getSpans(0, send.length(), android.text.style.ForegroundColorSpan.class)[0];
            assertEquals("13900139000", send.subSequence(send.getSpanStart(mark), send.getSpanEnd(mark)).toString());
            assertFalse(Screens.visibleTexts(root).contains(a.getString(R.string.auth_click_start_text)));
            // The image code for this screen is captured under "image/companyModify", and the SMS
            // code below under the phone number.
            fill(a, R.string.auth_input_img_verify_tips, codes.await("image/companyModify"));
            tap(a, a.getString(R.string.register_get_verify_code));
            fill(a, R.string.balance_confirm_empty_captcha_tips, codes.await("13900139000"));
            fill(a, R.string.auth_input_company_name_tips, "上海测绘科技股份有限公司");
            ((CheckBox) Screens.findByText(root, a.getString(R.string.argree_license))).setChecked(true);
            tap(a, "提交认证");
            // The time is taken right after submitting, so the audit wait below is measured from
            // the submission.
            submitted = System.currentTimeMillis();
            Intent result = Screens.awaitStartedActivity(10_000);
            assertNotNull("no result page: " + ShadowToast.getTextOfLatestToast(), result);
            // The submission must land on the same result page class that company applications
            // use.
            assertEquals(AuthResultActivity.class.getName(), result.getComponent().getClassName());
            try (ActivityController<AuthResultActivity> r = Robolectric.buildActivity(AuthResultActivity.class, result).setup()) {
                assertTrue(Screens.shows(r.get(), "企业认证资料已提交，审核中"));
            }
        }
        try (ActivityController<AuthRightActivity> s = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            // Until the audit runs, the status screen shows the change as in progress.
            Screens.awaitText(s.get(), s.get().getString(R.string.auth_right_company_change_going));
        }
        // the server's audit passes it after config.autoApproveSeconds (30 s, real time)
        Thread.sleep(Math.max(0, submitted + 31_000 - System.currentTimeMillis()));
        try (ActivityController<AuthRightActivity> s = Robolectric.buildActivity(AuthRightActivity.class).setup()) {
            // Once approved, the new company name is shown and the change offer is available
            // again.
            Screens.awaitText(s.get(), "上海测绘科技股份有限公司");
            assertTrue(Screens.shows(s.get(), s.get().getString(R.string.auth_company_right_change)));
        }
    }

    @Test
    public void alipayAuthorisationIsRejectedWhenAlipayDoesNotAuthorise() throws Exception {
        TestLogin.member();
        try (ActivityController<AuthApplyActivity> host = Robolectric.buildActivity(AuthApplyActivity.class).setup()) {
            // A standalone React context whose current activity is the apply screen, passed in
            // through onHostResume.
            ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
            context.onHostResume(host.get());
            QXAliPayAPIModule module = null;
            // Asks every package registered with the app's React host for its native modules and
            // keeps a QXAliPayAPIModule; if several match, the last one found wins.
            for (ReactPackage p : QxwzApp.instance.getReactNativeHost().getReactInstanceManager().getPackages()) {
                for (NativeModule m : p.createNativeModules(context)) {
                    if (m instanceof QXAliPayAPIModule) module = (QXAliPayAPIModule) m;
                }
            }
            assertNotNull(module);
            // Records the outcome: the code on reject, or "resolved …" on resolve, so that an
            // unexpected success fails the final assertEquals with a readable value.
            AtomicReference<String> rejected = new AtomicReference<>();
            WritableMap info = Arguments.createMap();
            info.putString("authInfo", "apiname=com.alipay.account.auth&app_id=2021000000000000&scope=kuaijie");
            module.doAliSdkAuthV2(info, new Promise() {
                public void resolve(Object value) { rejected.set("resolved " + value); }
                public void reject(String code, String message) { rejected.set(code); }
                public void reject(String code, Throwable t) { rejected.set(code); }
                public void reject(String code, String message, Throwable t) { rejected.set(code); }
                public void reject(Throwable t) { rejected.set(String.valueOf(t)); }
            });
            // The SDK answer comes back asynchronously, so the test polls for up to 20 s.
            assertTrue(Screens.until(() -> rejected.get() != null, 20_000));
            // the SDK answers "not authorised" here: HybirdCodeEnum.H_ALIPAY_AUTH_EFAILED
            assertEquals("10002", rejected.get());
        }
    }
}
