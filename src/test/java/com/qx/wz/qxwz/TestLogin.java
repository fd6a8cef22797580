package com.qx.wz.qxwz;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.utils.DesUtil;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: logs a seed member of stubs/server in as the login screen does (the app's own
 * LoginModel request, then LoginUtil.loginSucess), so a test can start on a screen behind the
 * login gate.
 */
public final class TestLogin {
    public static final String MEMBER = "13800138000";
    public static final String MEMBER_PWD = "Qx123456";

    /** Logs the verified seed member in; returns the token. */
    public static String member() {
        return as(MEMBER, MEMBER_PWD);
    }

    @SuppressWarnings("unchecked")
    public static String as(String loginName, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("pwd", DesUtil.encrypt(pwd));
        // the model hands the result to the main thread, which is this (the test's) thread
        AtomicReference<Object> result = new AtomicReference<>();
        ModelManager.getModelInstance(LoginModel.class).loginPwd(params).subscribe(result::set, result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!(result.get() instanceof Feed)) throw new AssertionError("login failed: " + result.get());
        String token = ((Feed<Login>) result.get()).getData().getToken();
        LoginUtil.loginSucess(token, loginName);
        return token;
    }

    private TestLogin() {}
}
