/*
 * Robolectric tests for registering with an image code and an SMS code. StubCodes.watch is called
 * before the screen opens, so openWith can await the image code the screen asks for and type it
 * together with the phone. The tests then cover a full sign-up that ends logged in, an already
 * registered phone that gets a new image code and no sign-up, and mismatched passwords that stop
 * on a toast.
 */
package com.qx.wz.qxwz.biz.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.login.StubCodes;
import com.qx.wz.qxwz.biz.login.TestClicks;
import com.qx.wz.qxwz.biz.login.view.LoginItemBaseLayout;
import com.qx.wz.qxwz.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Register a new account with the image and SMS codes. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /**
     * TestClicks.enable runs before each test, ahead of any activity the test builds.
     */
    @Before
    public void clicksEnabled() {
        TestClicks.enable();
    }

    static String newPhone() {
        // Math.random() is in [0, 1), so the suffix is 1000 to 9999. For example, 0.5 gives 1000 +
        // 4500, so the phone is "13600005500".
        return "1360000" + (1000 + (int) (Math.random() * 9000));
    }

    /**
     * Each field is a LoginItemBaseLayout, and the text goes into its inner edit text.
     */
    private static void type(Activity a, int id, String text) {
        ((LoginItemBaseLayout) a.findViewById(id)).getEdInput().setText(text);
    }

    /** Opens the screen and types the phone and the image code it shows. */
    private static ActivityController<RegisterActivity> openWith(String phone, StubCodes codes) throws InterruptedException {
        // setup() runs the activity through its start-up, so the screen's image code request has
        // been made before it is awaited.
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(c.get(), R.id.regist_phone, phone);
        // Image codes are awaited under the key "image/regCommon"; SMS codes are awaited under the
        // phone number.
        type(c.get(), R.id.lal_img_verify, codes.await("image/regCommon"));
        return c;
    }

    @Test
    public void registersANewPhoneAndLogsIn() throws Exception {
        String phone = newPhone();
        StubCodes codes = StubCodes.watch();
        try (ActivityController<RegisterActivity> c = openWith(phone, codes)) {
            Activity a = c.get();
            ((LoginItemBaseLayout) a.findViewById(R.id.regist_inputverify)).getEdFunc().performClick();
            type(a, R.id.regist_inputverify, codes.await(phone));
            type(a, R.id.regist_pwd, "Reg12345");
            type(a, R.id.regist_pwd_re, "Reg12345");
            ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
            a.findViewById(R.id.btn_register).performClick();
            // The screen must finish within 10 s with RESULT_OK, and the app must then be logged
            // in.
            assertTrue("register screen still open", Screens.until(a::isFinishing, 10_000));
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertTrue(ConfigUtil.isLogin());
        }
        // the account exists with the password typed
        assertNotNull(TestLogin.as(phone, "Reg12345"));
    }

    @Test
    public void aRegisteredPhoneGetsNoSmsButANewImageCode() throws Exception {
        StubCodes codes = StubCodes.watch();
        // TestLogin.MEMBER is a phone that is already registered.
        try (ActivityController<RegisterActivity> c = openWith(TestLogin.MEMBER, codes)) {
            // A second watcher, started after the first image code was read, waits for a new image
            // code.
            StubCodes after = StubCodes.watch();
            ((LoginItemBaseLayout) c.get().findViewById(R.id.regist_inputverify)).getEdFunc().performClick();
            // the failure resets the captcha: a new image
            after.await("image/regCommon");
            Screens.run(300);
            // The screen stays open and no one is logged in.
            assertFalse(c.get().isFinishing());
            assertFalse(ConfigUtil.isLogin());
        }
    }

    @Test
    public void differentPasswordsAreNotSent() throws Exception {
        StubCodes codes = StubCodes.watch();
        try (ActivityController<RegisterActivity> c = openWith(newPhone(), codes)) {
            Activity a = c.get();
            // The SMS code is never requested. The mismatched passwords have to stop the sign-up
            // with the pwd_not_same toast.
            type(a, R.id.regist_inputverify, "123456");
            type(a, R.id.regist_pwd, "Reg12345");
            type(a, R.id.regist_pwd_re, "Reg54321");
            ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
            a.findViewById(R.id.btn_register).performClick();
            Screens.run(300);
            assertEquals(a.getString(R.string.pwd_not_same), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
    }
}
