/*
 * Turns broadcasts from the Sobot chat SDK into app-side actions. Unread-count broadcasts become
 * EventImMsg events on the default EventBus. Notification clicks either post an
 * EventImNotification to screens already running or, when no BaseActivity is launched, start
 * MainActivity on a rebuilt back stack.
 */
package com.qx.wz.qxwz.biz.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.TaskStackBuilder;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.qx.wz.qxwz.bean.eventbus.EventImNotification;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SobotReceiver extends BroadcastReceiver{
    public static final String SOBOT_NOTIFICATION_CLICK = "sobot_notification_click";
    @Override
    public void onReceive(Context context, Intent intent) {

        // Null intents and blank actions are dropped here, so getAction() is non-null in both
        // branches below.
        if(intent == null || !StringUtil.isNotBlank(intent.getAction())){
            return;
        }

        if(intent.getAction().equalsIgnoreCase("sobot_unreadCountBrocast")){
            int noReadNum = intent.getIntExtra("noReadCount",0);
            // A missing extra defaults to 0, so only broadcasts with a positive count post an
            // event.
            if(noReadNum > 0){
                EventBus.getDefault().post(new EventImMsg(noReadNum));
            }
        }else if(intent.getAction().equalsIgnoreCase("sobot_notification_click")){
            // With the app already showing a BaseActivity, the click is handed to subscribers
            // instead of starting a new task.
            if(AppUtil.isLaunchedActivity(context, BaseActivity.class)){
                EventBus.getDefault().post(new EventImNotification(SOBOT_NOTIFICATION_CLICK));
            }else{
                Intent resultIntent = new Intent(context, MainActivity.class);
                // The MainTab.TAB2 index under GO_MAIN is for MainActivity to choose its initial
                // tab.
                resultIntent.putExtra("GO_MAIN", MainTab.TAB2.getIdx());

                // addParentStack builds the parent activities declared for MainActivity, so Back
                // from the opened screen follows that stack instead of leaving the app.
                TaskStackBuilder
                        .create(context)
                        .addParentStack(resultIntent.getComponent())
                        .addNextIntent(resultIntent)
                        .startActivities();
            }
        }
    }
}
