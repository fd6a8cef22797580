// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.utils.ToastUtil;

/**
 * The SDK's entry points. Initialising records the app key; the chat screen and its server
 * connection are not here, so opening a chat only tells the user that it is unavailable.
 */
public class SobotApi {

    static final String TAG = "SobotSDK";
    static final String KEY_INIT = "sobot_config_initsdk";
    static final String KEY_APPKEY = "sobot_config_appkey";
    static final String CHAT_UNAVAILABLE = "在线客服暂不可用";

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        if (context == null) {
            return;
        }
        SharedPreferencesUtil.saveBooleanData(context, KEY_INIT, true);
        Log.d(TAG, "initSobotSDK appkey set: " + (appkey != null && !appkey.isEmpty()));
    }

    /** Whether chat messages raise notifications while the chat screen is closed (not kept here). */
    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    /** Hides history messages older than time (not kept here). */
    public static void hideHistoryMsg(Context context, long time) {
    }

    /** Whether the chat closes after an evaluation (not kept here). */
    public static void setEvaluationCompletedExit(Context context, boolean value) {
    }

    public static void startSobotChat(Context context, Information info) {
        if (context == null || info == null) {
            return;
        }
        Log.d(TAG, "chat screen not available, uid=" + info.getUid());
        ToastUtil.showToast(context, CHAT_UNAVAILABLE);
    }
}
