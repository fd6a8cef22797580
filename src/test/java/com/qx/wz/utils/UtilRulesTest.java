package com.qx.wz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.NumberFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Utility rules the jobs rest on: the stored login token, and formats shown on screens. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void theLoginTokenIsKeptDesEncryptedAndDecidesTheLoginState() {
        assertFalse(ConfigUtil.isLogin());
        // the server accepts the DesUtil-encrypted password and returns the session token
        String token = TestLogin.member();
        assertTrue(ConfigUtil.isLogin());
        assertEquals(token, ConfigUtil.getToken());
        assertNotEquals(token, SharedUtil.getPreferStr("TOKEN"));
        assertEquals(token, DesUtil.decrypt(ConfigUtil.getTokenEncrypt()));

        // a value that does not decrypt is no login
        SharedUtil.setPreferStr("TOKEN", "not-a-des-text");
        assertFalse(ConfigUtil.isLogin());
        LoginUtil.loginSucess(token, TestLogin.MEMBER);
        LoginUtil.loginFail();
        assertFalse(ConfigUtil.isLogin());
    }

    @Test
    public void amountsAndRowNumbersAreFormattedAsShown() {
        assertEquals("1.01", StringUtil.getDecimalFormat("1.005"));
        assertEquals("3.00", StringUtil.getDecimalFormat(3));
        assertEquals("0.00", StringUtil.getDecimalFormat("abc"));
        // settlement rows and cart sections are numbered 一, 二, ...
        assertEquals("一", NumberFormatUtil.formatInteger(1));
        assertEquals("十五", NumberFormatUtil.formatInteger(15));
        assertEquals("二十", NumberFormatUtil.formatInteger(20));
        assertEquals("一百零一", NumberFormatUtil.formatInteger(101));
        assertEquals("一万零五", NumberFormatUtil.formatInteger(10005));
    }

    @Test
    public void timesAreSplitIntoDateAndClock() {
        assertEquals("2019-05-06", TimeUtil.formatDataStr("2019-05-06 13:04:05"));
        assertEquals("13:04:05", TimeUtil.formatDataHHMMSSStr("2019-05-06 13:04:05"));
        assertEquals("soon", TimeUtil.formatDataStr("soon"));
        assertEquals("", TimeUtil.formatDataHHMMSSStr("soon"));
        assertEquals(0, TimeUtil.getTimeMillis(""));
        assertEquals(1000, TimeUtil.getTimeMillis("2019-05-06 13:04:06") - TimeUtil.getTimeMillis("2019-05-06 13:04:05"));
        assertEquals("05", TimeUtil.formatNum(5));
        // the deep-link dispatcher puts its module prefix after the scheme
        assertEquals("qxapp://qxwz/user/about", StringUtil.insertString("qxwz/", "qxapp://user/about", 8));
    }
}
