/*
 * Opens when the user taps a system push notification. It hands the summary and any extra fields
 * to CommonReactActivity, then a delayed message makes mHandler start SplashActivity and finish
 * this activity. onSysNoticeOpened does the first launch, and the handler does the second.
 */
package com.qx.wz.qxwz.biz.push;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.splash.SplashActivity;
import com.qx.wz.utils.IntentUtil;

import java.util.Map;

public class AssistActivity extends AndroidPopupActivity {
    /**
     * Reacts to any message the same way, whatever its what value; it is bound to the looper of
     * the thread that creates the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent launchIntent = new Intent();
            launchIntent.setClass(AssistActivity.this, SplashActivity.class);
            startActivity(launchIntent);
            finish();
        }
    };

    /**
     * 系统通知的内容被打开时的回调
     * @param title 推送的标题
     * @param summary 推送的摘要内容
     * @param extraMap 用户在控制台指定的额外的通知和扩展属性
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Intent intent = new Intent(this, CommonReactActivity.class);
        intent.putExtra("PUSH_CONTENT", summary);

        // Extras are copied only when the map has entries, and a key absent from the map yields a
        // null extra.
        if (CollectionUtil.notEmpty(extraMap)) {
            String msgNo = extraMap.get("msgNo");
            String type = extraMap.get("type");
            String login = extraMap.get("login");
            String ext = extraMap.get("ext");
            intent.putExtra("PUSH_MSGNO", msgNo);
            intent.putExtra("PUSH_TYPE", type);
            intent.putExtra("PUSH_LOGIN", login);
            intent.putExtra("PUSH_EXT", ext);
        }
        IntentUtil.startActivity(this, intent);

        // mHandler ignores the code 2. Only the delay of 100 ms matters: it lets the React screen
        // start before the splash launch and finish run.
        mHandler.sendEmptyMessageDelayed(2, 100);
    }


}
