/*
 * Robolectric tests of the login screen's password and SMS modes, of logout from settings, and of
 * the ARouter login gate on /security/info. openLogin builds LoginActivity and runs the looper for
 * 500 ms so its setup work settles, and passwordLogin switches tab, fills the LoginItemBaseLayout
 * inputs and clicks login. Results are read from app state: ConfigUtil.isLogin(), the
 * DES-encrypted mobile in SharedUtil, the activity finishing, or the next started activity.
 * Screens.until polls a condition up to a simulated-time limit so asynchronous server replies can
 * arrive.
 */
package com.qx.wz.qxwz.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.login.view.LoginItemBaseLayout;
import com.qx.wz.qxwz.biz.mine.setting.SettingActivity;
import com.qx.wz.qxwz.biz.security.ScySettingActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.DesUtil;
import com.qx.wz.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Log in (password, SMS), log out, the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Before
    public void clicksEnabled() {
        // Re-arms ButterKnife's click debouncer, which an earlier test may have left disabled, so
        // performClick reaches the handlers.
        TestClicks.enable();
    }

    private static ActivityController<LoginActivity> openLogin(Intent intent) throws InterruptedException {
        // A null intent means a plain launch; callers pass their own intent to add extras such as
        // dest_path.
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // 500 ms of simulated time lets the screen's posted setup work and first requests run
        // before the test types.
        Screens.run(500);
        return c;
    }

    private static void type(LoginActivity a, int id, String text) {
        ((LoginItemBaseLayout) a.findViewById(id)).getEdInput().setText(text);
    }

    private static void passwordLogin(LoginActivity a, String name, String pwd) throws InterruptedException {
        passwordTab(a);
        type(a, R.id.login_account, name);
        type(a, R.id.login_pwd, pwd);
        a.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Tab index 1 is the password tab; the SMS tests below never select a tab and use the fields
     * of the default one. The 300 ms run lets the switch show the password fields.
     */
    private static void passwordTab(LoginActivity a) throws InterruptedException {
        ((TabLayout) a.findViewById(R.id.tl)).getTabAt(1).select();
        Screens.run(300);
    }

    @Test
    public void passwordLoginStoresTheSessionAndClosesTheScreen() throws Exception {
        try (ActivityController<LoginActivity> c = openLogin(null)) {
            passwordLogin(c.get(), TestLogin.MEMBER, TestLogin.MEMBER_PWD);
            // The screen finishing is the first sign of success; 10_000 is the simulated-time
            // limit that Screens.until waits.
            assertTrue("login screen still open", Screens.until(() -> c.get().isFinishing(), 10_000));
            assertTrue(ConfigUtil.isLogin());
            // the member's data pulled with the new token
            assertTrue(Screens.until(() -> "138****8000".equals(DesUtil.decrypt(SharedUtil.getMobile())), 10_000));
        }
    }

    @Test
    public void wrongPasswordKeepsTheScreenNoSessionAndShowsANewImageCode() throws Exception {
        try (ActivityController<LoginActivity> c = openLogin(null)) {
            passwordTab(c.get());
            // The tab is switched before watch(), so any image code requested on entering it is
            // excluded and await below only returns a code requested after the failed login.
            StubCodes codes = StubCodes.watch();
            passwordLogin(c.get(), TestLogin.MEMBER, "wrong-pwd");
            // LoginUtil.loginFail asks for a new image code
            codes.await("image/login");
            // A failed login must leave the screen open and no session stored.
            assertFalse(c.get().isFinishing());
            assertFalse(ConfigUtil.isLogin());
        }
    }

    @Test
    public void smsLoginWithTheImageAndSmsCodes() throws Exception {
        StubCodes codes = StubCodes.watch();
        try (ActivityController<LoginActivity> c = openLogin(null)) {
            LoginActivity a = c.get();
            // A random four-digit suffix from 1000 to 9999 keeps the number new; for example, 0.5
            // gives 1000 + 4500 = 5500 and the phone 13500005500.
            String phone = "1350000" + (1000 + (int) (Math.random() * 9000));
            type(a, R.id.login_phone, phone);
            // The first image code requested since watch() goes into the image field.
            type(a, R.id.login_verify_img1, codes.await("image/login"));
            assertFalse("voice code offered before any code was sent", Screens.shows(a, "语音验证码"));
            ((LoginItemBaseLayout) a.findViewById(R.id.login_phone_inputverify_layout)).getEdFunc().performClick();
            // The SMS code is typed into the same layout whose func button sent it.
            type(a, R.id.login_phone_inputverify_layout, codes.await(phone));
            ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
            a.findViewById(R.id.btn_login).performClick();
            // The screen finishing shows the SMS login went through.
            assertTrue("login screen still open", Screens.until(a::isFinishing, 10_000));
            assertTrue(ConfigUtil.isLogin());
            // an unknown number is registered by the SMS login; its data comes with the new token
            String masked = phone.substring(0, 3) + "****" + phone.substring(7);
            assertTrue(Screens.until(() -> masked.equals(DesUtil.decrypt(SharedUtil.getMobile())), 10_000));
        }
    }

    @Test
    public void smsLoginNeedsTheAgreement() throws Exception {
        try (ActivityController<LoginActivity> c = openLogin(null)) {
            type(c.get(), R.id.login_phone, TestLogin.MEMBER);
            // Every field is filled with made-up codes, but the agreement box stays unchecked, so
            // the expected result is the license toast with the screen still open.
            type(c.get(), R.id.login_verify_img1, "1234");
            type(c.get(), R.id.login_phone_inputverify_layout, "123456");
            c.get().findViewById(R.id.btn_login).performClick();
            Screens.run(300);
            assertEquals(c.get().getString(R.string.argree_license), ShadowToast.getTextOfLatestToast());
            assertFalse(c.get().isFinishing());
        }
    }

    @Test
    public void loginGoesOnToTheDestPath() throws Exception {
        // dest_path names an ARouter path; after logging in, the screen should start that page,
        // here SettingActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("dest_path", "/user/setting");
        try (ActivityController<LoginActivity> c = openLogin(intent)) {
            passwordLogin(c.get(), TestLogin.MEMBER, TestLogin.MEMBER_PWD);
            Intent next = Screens.awaitStartedActivity(10_000);
            // The failure message includes the login state, to tell a failed login from a missing
            // redirect.
            assertNotNull("nothing started; logged in: " + ConfigUtil.isLogin(), next);
            assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void logoutFromTheSettingsEndsTheSession() throws Exception {
        // A logged-in session must exist before the settings page is built, or there is nothing to
        // log out.
        TestLogin.member();
        try (ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup()) {
            Screens.run(500);
            c.get().findViewById(R.id.tv_logout).performClick();
            // Logout asks for confirmation in a dialog; tv_sure is its confirm button.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull("no confirm dialog", dialog);
            dialog.findViewById(R.id.tv_sure).performClick();
            assertTrue(Screens.until(() -> !ConfigUtil.isLogin(), 10_000));
            // An empty stored mobile shows that logout also cleared the saved member data.
            assertEquals("", SharedUtil.getMobile());
        }
    }

    @Test
    public void loginGateSendsLoggedOutUsersToTheRnLogin() throws Exception {
        // the RN home's context, whose event emitter carries the jump to the RN login page
        QxwzApp.instance.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        // The logs are cleared after the React context is started, so the match below comes from
        // the navigation and not from earlier output.
        ShadowLog.clear();
        ARouter.getInstance().build("/security/info").navigation(RuntimeEnvironment.getApplication());
        // The gate's redirect shows up only as a log line naming the jump event and the
        // /auth/login page.
        assertTrue(Screens.until(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("qx_shouldJumpToPage") && l.msg.contains("/auth/login")), 10_000));
        // No native activity starts: for a logged-out user the gate sends the jump to React Native
        // instead of firing an Intent.
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginGateLetsLoggedInUsersThrough() throws Exception {
        TestLogin.member();
        ARouter.getInstance().build("/security/info").navigation(RuntimeEnvironment.getApplication());
        // With a session, navigation reaches ScySettingActivity directly; next() fails if anything
        // else starts.
        Screens.next(ScySettingActivity.class);
    }
}
