package com.qx.wz.qxwz.biz.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.login.StubCodes;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.qxwz.model.OneKeyModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;

/**
 * Test helper for the shopping and pay jobs: runs one of the app's model requests to its end,
 * logs a fresh member in, and places an order as the buy-now page does.
 */
public final class ShopFlows {

    /** Runs a model request on the main looper; returns its data or fails with the server's message. */
    public static <T> T call(Single<Feed<T>> request) {
        return get(request).getData();
    }

    /** Runs a request that answers a bean rather than a Feed; fails on an error. */
    public static <T> T get(Single<T> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(result::set, result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object r = result.get();
        if (r == null || r instanceof Throwable) throw new AssertionError("request failed: " + r);
        @SuppressWarnings("unchecked") T t = (T) r;
        return t;
    }

    /** Logs a new random mobile number in by SMS (the server registers it): no orders, cart or balance. */
    public static String newMember() throws InterruptedException {
        String phone = "1360" + (1000000 + (int) (Math.random() * 8999999));
        LoginModel model = ModelManager.getModelInstance(LoginModel.class);
        StubCodes codes = StubCodes.watch();
        Map<String, String> send = new HashMap<>();
        send.put("mobile", phone);
        call(model.getSms(send));
        Map<String, String> login = new HashMap<>();
        login.put("mobile", phone);
        login.put("smsCode", codes.await(phone));
        Login data = call(model.loginSms(login));
        LoginUtil.loginSucess(data.getToken(), phone);
        return phone;
    }

    /** Places an order of {@code num} × goods as OneKeyOrderActivity does, without a coupon; its id. */
    public static long order(String goodsId, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ConfigUtil.getToken());
        map.put("goodsId", goodsId);
        map.put("num", String.valueOf(num));
        map.put("selectCoupons", "false");
        NewPurchaseRpc rpc = call(ModelManager.getModelInstance(OneKeyModel.class).oneKeyOrderCreate(map));
        return rpc.getOrderId();
    }

    private ShopFlows() {}
}
