/*
 * Wraps the Sobot chat SDK. startSobotWithUserInfo initialises the SDK and builds an Information
 * from the unique id and the fetched ImUserInfo. It then applies title, badge, notification, link
 * and close settings, opens the chat, and posts an unread count of zero. colseSobot stops the
 * session service and closes the connection. The static isStartIm flag links the two, so closing
 * does nothing unless a start call has passed its null-context check since the last successful
 * close.
 */
package com.qx.wz.qxwz.biz.im.sobot;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ImUserInfo;
import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.qxwz.util.SafeUtilKt;
import com.qx.wz.qxwz.util.UtilsKt;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.sobot.chat.listener.SobotFunctionClickListener;
import com.sobot.chat.listener.SobotFunctionType;
import com.sobot.chat.server.SobotSessionServer;

import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 智齿  工具类
 */
public class SobotUtils {
    public static final String TAG = "SobotUtils";
    //是否开始IM
    private static boolean isStartIm = false;

    //用户资料
    public static Information userInformation(ImUserInfo bean) {
        // The uid always comes from SharedUtil's unique id, so a null bean yields an Information
        // that carries only that uid.
        Information info = new Information();
        info.setUid(SharedUtil.getUniqueId());
        if (ObjectUtil.nonNull(bean)) {
            info.setUname(bean.getUname());
            info.setTel(bean.getTel());
            info.setEmail(bean.getEmail());
            if (StringUtil.isNotBlank(bean.getParams())) {

                try {
                    // params is parsed as a JSON object of string values. For example, {"vip":"1"}
                    // becomes custom info, while text that cannot be parsed into a
                    // Map<String,String> is stored as the remark instead.
                    Map<String, String> customInfo = UtilsKt.getGson().fromJson(bean.getParams(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    info.setCustomInfo(customInfo);
                } catch (Exception e) {
                    info.setRemark(bean.getParams());
                    e.printStackTrace();
                }
            }
        }
        return info;

    }

    //初始化以及进入智齿
    public static void startSobotWithUserInfo(Context context, ImUserInfo userInfo) {
        // A null context returns before any SDK call and leaves isStartIm unchanged.
        if (context == null) {
            return;
        }

        // Initialisation errors are only logged, and the method goes on to configure and open the
        // chat.
        try {
            ZCSobotApi.initSobotSDK(QxwzApp.instance, DesUtil.decryptOriginKey("Y2WiVDUhUpnfEPJ5MPm2KWT7QBNuVYuaH2P5IGo1VwG="), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set here, before any later step can fail, so colseSobot acts after any call
        // that gets this far.
        isStartIm = true;
        Information info = userInformation(userInfo);
        info.setArtificialIntelligence(true);//是否启用智能机器人，启用后，会接入智能机器人，进入会话自动发送机器人欢迎语
        info.setArtificialIntelligenceNum(10000);//机器人切换人工次数，默认0次，需要手动设置次切换为人工客服
        info.setUseRobotVoice(false);//机器人语音朗读功能开关。设置为true后，聊天界面机器人回复的消息将自动语音朗读
        info.setUseVoice(true);//是否支持开发者配置录音，默认为开启，根据需求启用
        //添加转人工关键字
        HashSet<String> set = new HashSet<String>();
        set.add(context.getResources().getString(R.string.sobot_transferkeyword));
        info.setTransferKeyWord(set);
        info.setShowSatisfaction(true);//在机器人服务中，是否显示机器人的满意度评价，默认显示
        // All configuration calls below share one try. The first exception skips the remaining
        // steps, including opening the chat and clearing the unread count.
        try {
            //标题栏显示模式为1时，调用该方法
            ZCSobotApi.setChatTitleDisplayMode(context, SobotChatTitleDisplayMode.ShowFixedText, context.getString(R.string.im_title), true);
            //配置显示消息角标
            ZCSobotApi.setSwitchMarkStatus(16, true);
            info.setAppkey(DesUtil.decryptOriginKey("Y2WiVDUhUpnfEPJ5MPm2KWT7QBNuVYuaH2P5IGo1VwG="));//当前接入企业的唯一标识 【必填】
            //在后台运行消息提醒，true开启，默认是关闭的（不在聊天页面，收到客服消息会在通知提醒中推出，可以开发者自己配置Notification）
            ZCSobotApi.setNotificationFlag(Static.CONTEXT, true, R.mipmap.app_logo, R.mipmap.app_logo);
            ZCSobotApi.hideHistoryMsg(context, 200);//隐藏历史消息，不支持webview更新模式
            ZCSobotApi.setEvaluationCompletedExit(context, true);//评价完成以后关闭页面
            ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
                @Override
                public boolean onUrlClick(Context context, String url) {
                    // Only URLs that pass SafeUtilKt.isSafe open the in-app /info/web page, but
                    // true is returned either way.
                    if (SafeUtilKt.isSafe(url)) {
                        ARouter.getInstance().build("/info/web").withString("url", url).navigation(context);
                    }
                    return true;
                }

                @Override
                public boolean onEmailClick(Context context, String url) {
                    return false;
                }

                @Override
                public boolean onPhoneClick(Context context, String url) {
                    return false;
                }

            });

            ZCSobotApi.setFunctionClickListener(new SobotFunctionClickListener() {
                //标题栏功能点击事件监听
                @Override
                public void onClickFunction(Context context, SobotFunctionType sobotFunctionType) {

                    // Only the close-chat function is acted on, and it tears the session down
                    // through colseSobot.
                    if (sobotFunctionType == SobotFunctionType.ZC_CloseChat) {//关闭聊天页面
                        SobotUtils.colseSobot(context);

                    }
                }
            });
            //开启会话界面【必要】
            ZCSobotApi.openZCChat(context, info);
            //清除未读数量
            EventBus.getDefault().post(new EventImMsg(0));
        } catch (Exception e) {
            e.printStackTrace();
            // This toast appears for any exception raised in the block above, not only for the app
            // key step.
            AppToast.showToast(R.string.sobot_appkey_null);//初始化异常
        }
    }

    /**
     * 关闭智齿
     */
    public static void colseSobot(Context context) {
        if (isStartIm) {
            try {
                Intent intent = new Intent(context, SobotSessionServer.class);
                context.stopService(intent);
                ZCSobotApi.closeIMConnection(context);
                // The flag is cleared only after both teardown steps succeed. If either step
                // throws, the flag stays true, so a later call tries again.
                isStartIm = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
