// A small stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which no registry here serves;
// no push channel is opened.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Receives the push SDK's broadcasts and hands them to the callbacks. The SDK's own broadcasts
 * never come here, so onReceive has nothing to hand on.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** A notification arrived (title, summary, extra fields). */
    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    /** A pass-through message arrived. */
    protected abstract void onMessage(Context context, CPushMessage message);

    /** A notification was opened; extraMap comes as JSON text. */
    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);
}
