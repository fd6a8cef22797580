/*
 * Walks the forgot-password flow through three screens, each built with Robolectric from the
 * Intent the previous screen started. A fresh account is registered first so changing its password
 * leaves the seed accounts untouched. StubCodes supplies the image and SMS codes the stub server
 * records, and every screen is first checked to show no blank fields. The flow ends by logging in
 * with the new password.
 */
package com.qx.wz.qxwz.biz.login;

import static com.qx.wz.qxwz.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.login.findpassword.FindPasswordActivity;
import com.qx.wz.qxwz.biz.login.findpasswordverify.FindPasswordVerifyActivity;
import com.qx.wz.qxwz.biz.login.resetpassword.ResetPasswordActivity;
import com.qx.wz.qxwz.biz.login.view.LoginItemBaseLayout;
import com.qx.wz.qxwz.biz.mine.modifypwd.ModifyPwdResultActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;



/** Forgot password: account + image code → SMS code → new password → result page. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordJobsTest {

    /**
     * An earlier test can leave ButterKnife's debouncer flag off, which would turn every
     * performClick below into a no-op.
     */
    @Before
    public void clicksEnabled() {
        TestClicks.enable();
    }

    /**
     * The fields are LoginItemBaseLayout wrappers, so the text goes into their inner input
     * EditText rather than the layout.
     */
    private static void type(Activity a, int id, String text) {
        ((LoginItemBaseLayout) a.findViewById(id)).getEdInput().setText(text);
    }

    @Test
    public void resetsThePasswordWithAnSmsCode() throws Exception {
        String phone = TestAccounts.fresh("Old12345");
        // Watching starts after fresh(), because fresh() already received an SMS code for this
        // phone; without a later watch, await(phone) below would return that registration code at
        // once.
        StubCodes codes = StubCodes.watch();
        Intent verify;
        try (ActivityController<FindPasswordActivity> c = Robolectric.buildActivity(FindPasswordActivity.class).setup()) {
            assertEquals(List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            type(c.get(), R.id.findpwd_account, phone);
            // Waits for the image captcha code of the find-password scene, which the screen
            // requested when it was set up.
            type(c.get(), R.id.findpwd_verifyimg, codes.await("image/pwd"));
            c.get().findViewById(R.id.btn_next).performClick();
            // next() asserts the click started FindPasswordVerifyActivity and returns that Intent
            // as the launch intent of the next screen.
            verify = next(FindPasswordVerifyActivity.class);
        }
        Intent reset;
        try (ActivityController<FindPasswordVerifyActivity> c = Robolectric.buildActivity(FindPasswordVerifyActivity.class, verify).setup()) {
            assertEquals(List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            assertFalse("voice code offered before any code was sent", Screens.shows(c.get(), "语音验证码"));
            ((LoginItemBaseLayout) c.get().findViewById(R.id.findpwd_verifycode)).getEdFunc().performClick();
            // The func button clicked just above asks the server for an SMS code; await polls in
            // simulated time until a code for this phone appears after watch().
            type(c.get(), R.id.findpwd_verifycode, codes.await(phone));
            c.get().findViewById(R.id.btn_next).performClick();
            reset = next(ResetPasswordActivity.class);
        }
        try (ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup()) {
            assertEquals(List.of(), Screens.blankFields(c.get().getWindow().getDecorView()));
            ((EditText) c.get().findViewById(R.id.et_pwd_reset)).setText("New12345");
            ((EditText) c.get().findViewById(R.id.et_pwd_confirm)).setText("New12345");
            // Both password fields carry the same value, so confirming should reach
            // ModifyPwdResultActivity rather than a mismatch message.
            c.get().findViewById(R.id.btn_confirm).performClick();
            next(ModifyPwdResultActivity.class);
        }
        // Logging in with the new password proves the server stored it, not just that the result
        // page opened.
        assertNotNull(TestLogin.as(phone, "New12345"));
    }
}
