// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.sobot.chat.listener.SobotFunctionClickListener;

/** The SDK's newer entry points; see SobotApi. */
public class ZCSobotApi {

    private static NewHyperlinkListener sHyperlinkListener;
    private static SobotFunctionClickListener sFunctionClickListener;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        SobotApi.initSobotSDK(context, appkey, partnerid);
    }

    /** Turns a chat-screen switch (such as the unread mark) on or off (not kept here). */
    public static void setSwitchMarkStatus(int mark, boolean isOpen) {
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
        SobotApi.setNotificationFlag(context, flag, smallIcon, largeIcon);
    }

    public static void hideHistoryMsg(Context context, long time) {
        SobotApi.hideHistoryMsg(context, time);
    }

    public static void setEvaluationCompletedExit(Context context, boolean value) {
        SobotApi.setEvaluationCompletedExit(context, value);
    }

    /** What the chat screen's title shows (not kept here). */
    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode,
                                               String content, boolean isShowAvatar) {
    }

    public static void setNewHyperlinkListener(NewHyperlinkListener listener) {
        sHyperlinkListener = listener;
    }

    public static void setFunctionClickListener(SobotFunctionClickListener listener) {
        sFunctionClickListener = listener;
    }

    public static void openZCChat(Context context, Information info) {
        SobotApi.startSobotChat(context, info);
    }

    /** Ends the chat server connection; none is open here. */
    public static void closeIMConnection(Context context) {
    }
}
