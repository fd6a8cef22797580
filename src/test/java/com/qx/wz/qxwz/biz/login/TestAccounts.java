package com.qx.wz.qxwz.biz.login;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.model.RegisterModel;
import com.qx.wz.utils.DesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helper: a fresh account on the stub server, registered with the app's own requests, for
 * tests that change an account (password, phone) and must leave the seed accounts as they are.
 */
public final class TestAccounts {

    public static String newPhone() {
        return "1" + (50 + (int) (Math.random() * 40)) + String.format("%08d", (int) (Math.random() * 1e8));
    }

    /** Registers a new phone with this password; returns the phone. */
    public static String fresh(String pwd) throws InterruptedException {
        String phone = newPhone();
        RegisterModel model = ModelManager.getModelInstance(RegisterModel.class);
        StubCodes codes = StubCodes.watch();
        Map<String, String> send = new HashMap<>();
        send.put("receiver", phone);
        send.put("type", "regCommon");
        model.getCaptcha(send).subscribe((a, b) -> { });
        Map<String, String> reg = new HashMap<>();
        reg.put("receiver", phone);
        reg.put("captchaCode", codes.await(phone));
        reg.put("pwd", DesUtil.encrypt(pwd));
        AtomicReference<Object> done = new AtomicReference<>();
        model.register(reg).subscribe(done::set, done::set);
        if (!Screens.until(() -> done.get() != null, 10_000)) throw new AssertionError("no register answer");
        return phone;
    }

    private TestAccounts() {}
}
