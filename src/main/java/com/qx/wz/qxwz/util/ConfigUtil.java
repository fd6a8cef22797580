/*
 * Works out login state from the token stored under the "TOKEN" preference, decrypted through
 * DesUtil, and uses that state to decide whether to jump to login or splash. It also turns server
 * results into user-facing actions. RxException messages become toasts. Two code pairs trigger
 * either a login jump or an EventLoginError post. HTTP-style status ranges become network or
 * system error events on the default EventBus.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLoginError;
import com.qx.wz.qxwz.biz.splash.SplashActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.RnSharedUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public final class ConfigUtil {
    public static void goLogin() {
        // Does nothing when a token is present, so it can be called repeatedly without opening
        // login twice.
        if (!isLogin()) {
            RNJumpUtil.goLogin(null);
        }
    }

    public static void goLogin(Context context) {
        if (!isLogin()) {
            RNJumpUtil.goLogin(null);
        }
    }

    public static void goSplash() {
        if (!isLogin()) {
            IntentUtil.startActivity(SplashActivity.class);
        }
    }

    /**
     * A missing, empty or whitespace-only decrypted token counts as logged out. Each call re-reads
     * and re-decrypts the preference, so it reflects the latest saved value.
     */
    public static boolean isLogin() {
        return StringUtil.isNotBlank(getToken());
    }

    public static String getToken() {
        String token = DesUtil.decrypt(SharedUtil.getPreferStr("TOKEN"));
        return token;
    }

    public static String getRNSaveToken() {
        String token = DesUtil.decrypt(RnSharedUtil.getPreferStr("TOKEN"));
        return token;
    }

    /**
     * Returns the stored value as saved, without passing it through DesUtil.
     */
    public static String getTokenEncrypt() {
        return SharedUtil.getPreferStr("TOKEN");
    }

    public static void checkAppToast(RxException e) {
        int code = e.getCode();
        String msg = e.getMsg();
        if (code == Constant.ORDER_PAYED
                || code == Constant.ORDER_CANCEL) {
            AppToast.showToast(msg);
        } else {
            AppToast.showToast(e.getMsg());
        }
    }

    /**
     * Codes not listed here fall through to default and cause no action.
     */
    public static void checkErrorCode(int code) {
        switch (code) {
            case 200001:
            case 200017:
                RNJumpUtil.goLogin(null);
                break;
            case 200003:
            case 200006:
                EventBus.getDefault().post(new EventLoginError());
                break;
            default:
                break;
        }
    }

    public static void checkErrorNetworkOrSystemWebview(int code, String msg) {
        // Worked cases: code 0 or -1 and 404 post EventErrorNetWork, 503 posts EventErrorSystem,
        // while 200 or 600 post nothing.
        if (code <= 0 || (code >= 400 && code < 500)) {
            EventBus.getDefault().post(new EventErrorNetWork(msg));
        } else if (code >= 500 && code < 600) {
            EventBus.getDefault().post(new EventErrorSystem(msg));
        }
    }

    public static String getUserName() {
        return SharedUtil.getUserName();
    }
}
