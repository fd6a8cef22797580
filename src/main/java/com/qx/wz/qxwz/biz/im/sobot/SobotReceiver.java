/*
 * Handles broadcasts from the Sobot chat SDK. Every intent is first passed to the Sensors Data
 * push tracker. An unread-count broadcast with a positive count is then posted on the default
 * EventBus as an EventImMsg.
 */
package com.qx.wz.qxwz.biz.im.sobot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播监听
 */
public class SobotReceiver extends BroadcastReceiver {
    /**
     * IM消息点击广播Action
     */
    public static final String SOBOT_NOTIFICATION_CLICK       = "sobot_notification_click";
    @Override
    public void onReceive(Context context, final Intent intent) {
        //聊天自动埋点event事件
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent or a blank action stops handling here, after the tracker has already seen
        // the intent.
        if (intent == null || !StringUtil.isNotBlank(intent.getAction())) {
            return;
        }
        // 消息未读数更新广播
        if(intent.getAction().equalsIgnoreCase("sobot_unreadCountBrocast")){
            int unreadCount = intent.getIntExtra("noReadCount", 0);
            // Actions are matched case-insensitively. A count of zero or less is not posted from
            // here; SobotUtils posts a zero count itself when the chat opens.
            if(unreadCount>0)EventBus.getDefault().post(new EventImMsg(unreadCount));
        }else if(intent.getAction().equalsIgnoreCase(SOBOT_NOTIFICATION_CLICK)){

        }
    }
}
