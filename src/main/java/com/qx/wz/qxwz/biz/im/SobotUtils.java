/*
 * Offers two ways to open customer chat. startSobot fills an Information with user id, voice and
 * robot settings, configures the SobotApi and opens the SDK's own chat, then posts an unread count
 * of 0. startSobotChat opens the app's ImChatActivity directly with a caller-supplied Information,
 * once the SDK has recorded its init flag.
 */
package com.qx.wz.qxwz.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.wireless.security.jaq.JAQException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.utils.DesUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SobotUtils {
    public static final String TAG = SobotUtils.class.getSimpleName();
    public static void startSobot(Context context) {
        if(context != null){
            Information info = new Information();
            // The device IMEI stored by SharedUtil serves as the chat user id.
            info.setUid(SharedUtil.getIMEI());
            info.setArtificialIntelligence(true);
            info.setArtificialIntelligenceNum(10000);
            info.setUseRobotVoice(false);
            info.setUseVoice(true);
            info.setTransferKeyWord(context.getResources().getString(R.string.sobot_transferkeyword));//转人工关键字
            info.setShowSatisfaction(true);
            try {
                // The app key comes from DesUtil.decryptOriginKey; if that throws JAQException,
                // none of the SobotApi calls below run and a toast reports the missing key.
                info.setAppkey(DesUtil.decryptOriginKey(""));
                SobotApi.setNotificationFlag(Static.CONTEXT, true, R.mipmap.app_logo, R.mipmap.app_logo);
                SobotApi.hideHistoryMsg(context,200L);
                SobotApi.setEvaluationCompletedExit(context,true);
                SobotApi.startSobotChat(context,info);
                // Posts a count of 0, which SobotReceiver never posts itself because it drops
                // non-positive counts.
                EventBus.getDefault().post(new EventImMsg(0));
            } catch (JAQException e) {
                e.printStackTrace();
                ToastUtil.showToast(context, context.getResources().getString(R.string.sobot_appkey_null));
            }
        }
    }
    public static void startSobotChat(Context context, Information info) {
        if(info == null || context == null){
            ToastUtil.showToast(context,context.getResources().getString(R.string.sobot_information_null));
            return;
        }
        // The SDK stores "sobot_config_initsdk" in its shared preferences; a missing value reads
        // as false and blocks the chat with a toast.
        boolean initFlag = SharedPreferencesUtil.getBooleanData(context, "sobot_config_initsdk", false);

        if(!initFlag){
            ToastUtil.showToast(context, context.getResources().getString(R.string.sobot_initial_exception));
            return;
        }
        // ImChatActivity must read the Information from the "informationBundle" bundle under key
        // "info".
        Intent chatIntent = new Intent(context, ImChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",info);
        chatIntent.putExtra("informationBundle",bundle);

        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the chat screen.
        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);

        // The enter animation is turned off only when the caller is MainActivity; other callers
        // keep the default transition.
        if(context instanceof MainActivity) {
            ((MainActivity)context).overridePendingTransition(0,0);
        }
    }
}
