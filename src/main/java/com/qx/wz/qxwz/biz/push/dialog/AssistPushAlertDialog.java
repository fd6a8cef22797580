/*
 * Shows a push message in an activity using the dialog_msg_push layout and acts on it. onCreate
 * reads the message number, content, type, login flag and ext from the launching intent, shows the
 * content and reports the message as read. OK runs doTypeEvent: a login prompt when the message
 * needs login and the user is logged out. Otherwise type "1" handles an in-app target named by ext
 * and type "2" opens ext as a web page. Screens opened for a result close the dialog when they
 * return, and tv_cancle closes it at once.
 */
package com.qx.wz.qxwz.biz.push.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.push.PushPresenter;
import com.qx.wz.qxwz.biz.realizeandnews.RealizeAndNewsActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.BooleanUtils;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AssistPushAlertDialog extends Activity implements View.OnClickListener {
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvOk;
    private TextView mTvCancle;
    private String msgNo;
    private String msgContent;
    private String type;
    private String login;
    private String ext;
    /**
     * These codes are matched against the PUSH_TYPE and PUSH_EXT extras; the same "1" and "2" mean
     * different things in each field.
     */
    private static final String TYPE_NATIVE = "1";
    private static final String TYPE_H5 = "2";
    private static final String EXT_MAIN = "1";
    private static final String EXT_NEWS = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_push);
        // A tap outside the window does not close it, so the buttons or the back key are the way
        // out.
        setFinishOnTouchOutside(false);
        // Views must be bound before the intent is read, since the content is written into
        // mTvContent below.
        initialViews();
        Intent intent = getIntent();
        if (ObjectUtil.nonNull(intent)) {
            msgNo = intent.getStringExtra("PUSH_MSGNO");
            msgContent = intent.getStringExtra("PUSH_CONTENT");
            type = intent.getStringExtra("PUSH_TYPE");
            login = intent.getStringExtra("PUSH_LOGIN");
            ext = intent.getStringExtra("PUSH_EXT");
            if (StringUtil.isNotBlank(msgContent)) {
                mTvContent.setText(msgContent);
            }

            // Read status goes out as soon as the dialog opens, before any tap. The presenter
            // drops it if no device token has been stored yet.
            if (StringUtil.isNotBlank(msgNo)) {
                PushPresenter.getInstance(Static.CONTEXT).uploadReadStatus(msgNo);
            }
        }
    }

    private void initialViews() {
        mView = findViewById(R.id.view);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvContent = (TextView) mView.findViewById(R.id.tv_content);
        mTvOk = (TextView) mView.findViewById(R.id.tv_ok);
        mTvCancle = (TextView) mView.findViewById(R.id.tv_cancle);
        mTvOk.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    private void doTypeEvent() {
        // If login makes BooleanUtils.toBoolTrue return true and the user is logged out, login
        // opens and the dialog stays open. A REQUESTCODE_MSGREMIND_LOGIN result later re-runs this
        // method.
        if (!ConfigUtil.isLogin() && StringUtil.isNotBlank(login) && BooleanUtils.toBoolTrue(login)) {
            RNJumpUtil.goLogin(null);
        } else {
            if (StringUtil.isNotBlank(type)) {
                switch (type) {
                    case TYPE_NATIVE:
                        doNativeEvent();
                        break;
                    case TYPE_H5:
                        // The web page is launched and then the dialog closes right away; with a
                        // blank ext nothing launches and the dialog just closes.
                        doH5Event();
                        doNoneEvent();
                        break;
                    default:
                        doNoneEvent();
                        break;
                }
            } else {
                doNoneEvent();
            }
        }
    }

    private void doNativeEvent() {
        // Here ext "1" only closes the dialog. "2" opens the news screen on tab 1, and the dialog
        // closes when that screen returns. Any other value leaves the dialog open.
        if (StringUtil.isNotBlank(ext)) {
            if (ext.equalsIgnoreCase(EXT_MAIN)) {
                finish();
            } else if (ext.equalsIgnoreCase(EXT_NEWS)) {
                Intent mIntent = new Intent(this, RealizeAndNewsActivity.class);
                mIntent.putExtra("tabindex", 1);
                IntentUtil.startActivityForResult(AssistPushAlertDialog.this, mIntent, IntentKey.REQUESTCODE_MSGREMIND_NATIVE);
            }
        }
    }

    private void doH5Event() {
        if (StringUtil.isNotBlank(ext)) {
            Intent mIntent = new Intent(this, WebViewActivity.class);
            mIntent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
            mIntent.putExtra("url", ext);
            IntentUtil.startActivityForResult(AssistPushAlertDialog.this, mIntent, IntentKey.REQUESTCODE_MSGREMIND_H5);
        }
    }

    private void doNoneEvent() {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_ok:
                doTypeEvent();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so returning from the web or news screen closes the dialog
        // whatever the outcome. After a login, doTypeEvent runs again and now skips the login
        // branch.
        switch (requestCode) {
            case IntentKey.REQUESTCODE_MSGREMIND_H5:
            case IntentKey.REQUESTCODE_MSGREMIND_NATIVE:
                finish();
                break;
            case IntentKey.REQUESTCODE_MSGREMIND_LOGIN: {
                Logger.e("isLogin  = " + ConfigUtil.isLogin());
                if (ConfigUtil.isLogin()) {
                    doTypeEvent();
                } else {
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read again, so the dialog keeps the message it got in
        // onCreate.
        super.onNewIntent(intent);
        /**
         * 推送-用户打开推送消息事件（onNewIntent）
         */
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
