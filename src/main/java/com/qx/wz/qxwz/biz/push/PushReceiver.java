/*
 * Receives push SDK callbacks and decides how a notification reaches the user. If a notification
 * with a non-blank summary arrives while the app is in the foreground, it shows an in-app alert
 * and cancels the tray copy using the id carried in the extras. When the user opens a
 * notification, it shows the alert if CommonReactActivity has been launched and otherwise wakes
 * the app. The remaining callbacks log, stay empty, or defer to the base class.
 */
package com.qx.wz.qxwz.biz.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class PushReceiver extends MessageReceiver {
    public final static String TAG = "PushReceiver";
    /**
     * Key under which extraMap carries the tray notification's id; onNotification reads it to
     * cancel that notification.
     */
    public static final String ALIYUN_NOTIFICATION_ID = "_ALIYUN_NOTIFICATION_ID_";

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
    }

    /**
     * 推送通知移除的回调
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /**
     * 应用处于前台时通知到达的回调
     * @param context
     * @param title 推送的标题
     * @param summary 推送的摘要内容
     * @param extraMap 用户在控制台指定的额外的通知和扩展属性
     * @param openType 通知打开的类型
     * @param openActivity 通知打开的Activity
     * @param openUrl 通知打开的URL
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

    }

    /**
     * 推送通知的回调
     * @param context
     * @param title 推送的标题
     * @param summary 推送的摘要内容
     * @param extraMap 用户在控制台指定的额外的通知和扩展属性
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.i("onNotification, title: " + title + ", summary :" + summary + "  extraMap :" + extraMap);
        // Notifications that arrive while the app is in the background are left in the system tray
        // untouched.
        if (AppUtil.isAppRunInFront(context)) {
            if(StringUtil.isNotBlank(summary)){
                AppUtil.showPushAlertDialog(context,title, summary, extraMap);
                // 关闭位于系统通知栏中的推送通知
                try {
                    // parseInt throws on a missing or non-numeric value, and a null extraMap
                    // throws on get. The catch absorbs both, so the alert still shows but the tray
                    // notification remains.
                    int notificationId = Integer.parseInt(extraMap.get(ALIYUN_NOTIFICATION_ID));
                    NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nManager.cancel(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 消息的回调
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Message-type pushes are only logged here and are never displayed.
        Logger.i("onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 推送通知的点击事件回调
     * @param context
     * @param title 推送的标题
     * @param summary 推送的摘要内容
     * @param extraMap 用户在控制台指定的额外的通知和扩展属性
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Logger.i("onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // A blank summary means neither branch runs. Here extraMap arrives as a raw String rather
        // than a Map and is passed on in that form.
        if(StringUtil.isNotBlank(summary)){
            if (AppUtil.isLaunchedActivity(context, CommonReactActivity.class)){
                AppUtil.showPushAlertDialog(context, title, summary, extraMap);
            } else{
                AppUtil.doPushWakeUpApp(context, title, summary, extraMap);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Adds nothing to the base receiver's handling of the broadcast.
        super.onReceive(context, intent);
    }
}
