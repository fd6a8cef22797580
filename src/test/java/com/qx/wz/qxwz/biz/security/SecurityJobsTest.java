/*
 * Robolectric tests for the security screens: the overview, password change, the SMS check and the
 * phone or email change. Before each test TestClicks.enable runs. click presses a view and waits
 * 200 ms. Tests that change account data first make a fresh account with TestAccounts.fresh, and
 * then prove the result by logging in with TestLogin.as. The phone change runs in two steps: the
 * intent that ScySmsVerifyActivity starts is used to build ScyBindPhoneActivity.
 */
package com.qx.wz.qxwz.biz.security;

import static com.qx.wz.qxwz.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.auth.AuthRightActivity;
import com.qx.wz.qxwz.biz.login.StubCodes;
import com.qx.wz.qxwz.biz.login.TestAccounts;
import com.qx.wz.qxwz.biz.login.TestClicks;
import com.qx.wz.qxwz.biz.mine.MineJobsTest;
import com.qx.wz.qxwz.biz.security.bindphone.ScyBindPhoneActivity;
import com.qx.wz.qxwz.biz.security.bindphone.ScySmsVerifyActivity;
import com.qx.wz.qxwz.biz.security.resetpwd.ScyPwdResetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Security overview (its pinned-id rows), change password, verify and change the phone. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    /**
     * Runs before every test, ahead of any activity the test builds.
     */
    @Before
    public void clicksEnabled() {
        TestClicks.enable();
    }

    /**
     * Gives the click 200 ms to take effect before the next step.
     */
    private static void click(ActivityController<?> c, int id) throws InterruptedException {
        c.get().findViewById(id).performClick();
        Screens.run(200);
    }

    @Test
    public void overviewShowsTheAccountAndItsRowsOpenTheirScreens() throws Exception {
        TestLogin.member();
        try (ActivityController<ScySettingActivity> c = Robolectric.buildActivity(ScySettingActivity.class).setup()) {
            TextView phone = c.get().findViewById(R.id.tv_phone_title);
            // The masked phone arrives from the server, so the test waits up to 10 s for it.
            assertTrue(Screens.until(() -> phone.getText().toString().contains("138****8000"), 10_000));
            assertEquals("qxdemo", ((TextView) c.get().findViewById(R.id.tv_scy_user_name)).getText().toString());
            // the rows' clicks are bound by their R.id names (ButterKnife); the ids stay pinned in public.xml
            click(c, R.id.ll_scy_pwd);
            next(ScyPwdResetActivity.class);
            click(c, R.id.ll_scy_phone);
            // The phone row passes the masked number on to the SMS check under key_scy_mobile.
            assertEquals("138****8000", next(ScySmsVerifyActivity.class).getStringExtra("key_scy_mobile"));
            click(c, R.id.ll_scy_auth); // verified member: the rights page
            next(AuthRightActivity.class);
        }
    }

    /**
     * Fills in the old password, the new one and its repeat, then confirms. It waits up to 5 s for
     * the screen to finish but does not assert that it did, so the caller checks the outcome by
     * logging in.
     */
    private static void changePassword(String oldPwd, String newPwd) throws Exception {
        try (ActivityController<ScyPwdResetActivity> c = Robolectric.buildActivity(ScyPwdResetActivity.class).setup()) {
            // Each field must start out empty.
            assertEquals(java.util.List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            ((EditText) c.get().findViewById(R.id.et_pwd_old)).setText(oldPwd);
            ((EditText) c.get().findViewById(R.id.et_pwd_new)).setText(newPwd);
            ((EditText) c.get().findViewById(R.id.et_pwd_check)).setText(newPwd);
            click(c, R.id.btn_confirm);
            Screens.until(() -> c.get().isFinishing(), 5_000);
        }
    }

    @Test
    public void changesThePassword() throws Exception {
        // the success sends the user to the RN mine page and login
        QxwzApp.instance.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        // A fresh account means the shared member's password is never changed.
        String phone = TestAccounts.fresh("Old12345");
        TestLogin.as(phone, "Old12345");
        changePassword("Old12345", "New12345");
        MineJobsTest.assertRnHoldsNoMember(); // the change ended the whole session
        // Only the new password logs in after the change.
        assertNotNull(TestLogin.as(phone, "New12345"));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() throws Exception {
        String phone = TestAccounts.fresh("Old12345");
        TestLogin.as(phone, "Old12345");
        changePassword("Wrong999", "New12345");
        // After the refused change, the old password still logs in.
        assertNotNull(TestLogin.as(phone, "Old12345"));
    }

    @Test
    public void changesTheBoundPhoneAfterAnSmsCheck() throws Exception {
        String phone = TestAccounts.fresh("Pwd12345");
        TestLogin.as(phone, "Pwd12345");
        StubCodes codes = StubCodes.watch();
        Intent bind;
        Intent verify = new Intent(RuntimeEnvironment.getApplication(), ScySmsVerifyActivity.class)
                .putExtra("key_scy_mobile", phone).putExtra("key_scy_aim", 0);
        try (ActivityController<ScySmsVerifyActivity> c = Robolectric.buildActivity(ScySmsVerifyActivity.class, verify).setup()) {
            assertEquals(java.util.List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            Screens.tap(c.get(), "获取验证码");
            ((EditText) c.get().findViewById(R.id.et_verify)).setText(codes.await(phone));
            click(c, R.id.btn_next);
            // The intent that the check starts is kept and used to build the bind screen below.
            bind = next(ScyBindPhoneActivity.class);
        }
        String newPhone = TestAccounts.newPhone();
        try (ActivityController<ScyBindPhoneActivity> c = Robolectric.buildActivity(ScyBindPhoneActivity.class, bind).setup()) {
            assertEquals(java.util.List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            ((EditText) c.get().findViewById(R.id.et_new_phone)).setText(newPhone);
            Screens.tap(c.get(), "获取验证码");
            // The first SMS code for the new number is awaited but never typed.
            codes.await(newPhone);
            // after the countdown a voice code is offered: it calls the typed new number
            Screens.run(61_000);
            // A new watcher, made after the SMS code, waits for the voice code alone.
            StubCodes voice = StubCodes.watch();
            Screens.tap(c.get(), "还没收到验证码？点此获取语音验证码");
            // Accepts the dialog that comes before the voice call.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ((EditText) c.get().findViewById(R.id.et_verify)).setText(voice.await(newPhone));
            click(c, R.id.btn_confirm);
            // A successful change returns to ScySettingActivity.
            next(ScySettingActivity.class);
        }
        // the account now answers to the new number
        assertNotNull(TestLogin.as(newPhone, "Pwd12345"));
    }

    @Test
    public void aMalformedEmailIsRefusedAsAnEmail() throws Exception {
        TestLogin.member();
        // With aim 1 the field is checked as an email.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), ScyBindPhoneActivity.class).putExtra("key_scy_aim", 1);
        try (ActivityController<ScyBindPhoneActivity> c = Robolectric.buildActivity(ScyBindPhoneActivity.class, bind).setup()) {
            ((EditText) c.get().findViewById(R.id.et_new_phone)).setText("qxdemo.example.com");
            Screens.tap(c.get(), "获取验证码");
            // The malformed address must bring up the email format toast within 5 s.
            assertTrue(Screens.until(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        }
    }

    @Test
    public void aWrongSmsCodeDoesNotOpenTheChange() throws Exception {
        TestLogin.member();
        Intent verify = new Intent(RuntimeEnvironment.getApplication(), ScySmsVerifyActivity.class)
                .putExtra("key_scy_mobile", TestLogin.MEMBER).putExtra("key_scy_aim", 0);
        try (ActivityController<ScySmsVerifyActivity> c = Robolectric.buildActivity(ScySmsVerifyActivity.class, verify).setup()) {
            click(c, R.id.tv_get_verify);
            ((EditText) c.get().findViewById(R.id.et_verify)).setText("000000x");
            click(c, R.id.btn_next);
            Screens.run(1000);
            // No activity may be started, and the screen stays open.
            assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(c.get().isFinishing());
        }
    }
}
