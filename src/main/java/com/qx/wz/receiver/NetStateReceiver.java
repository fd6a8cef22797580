/*
 * Reacts to a broadcast by checking connectivity, showing a toast and posting NetType.Yes or
 * NetType.None on the default EventBus for its subscribers.
 */
package com.qx.wz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qx.wz.base.AppToast;
import com.qx.wz.utils.NetUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class NetStateReceiver extends BroadcastReceiver {

    Context mContext = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the analytics SDK's auto-tracking before it is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        mContext = context;
        if (NetUtil.isConnected()) {
            AppToast.showToast("已连接网络！");
            EventBus.getDefault().post(NetType.Yes);
        } else {
            AppToast.showToast("当前无网络！");
            EventBus.getDefault().post(NetType.None);
        }
    }
}
