/*
 * Hands a push device id to the shared PushPresenter from an IntentService. start wraps the id in
 * an intent with ACTION_UPLOAD_DEVICEID, and onHandleIntent, which IntentService runs on its
 * worker thread, unpacks it and calls uploadDeviceToken.
 */
package com.qx.wz.qxwz.biz.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

public class UploadService extends IntentService {
    private static final String ACTION_UPLOAD_DEVICEID = "ACTION_UPLOAD_DEVICEID";

    public UploadService() {
        super("UploadService");
    }


    public static void start(Context context,String deviceId){
        Intent mIntent = new Intent(context,UploadService.class);
        mIntent.setAction(ACTION_UPLOAD_DEVICEID);
        mIntent.putExtra("PUSH_DEVICEID",deviceId);
        context.startService(mIntent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(ObjectUtil.nonNull(intent)){
            String action = intent.getAction();

            // Intents with no action, or with any other action, are ignored.
            if(StringUtil.isBlank(action)){
                return;
            }

            if(ACTION_UPLOAD_DEVICEID.equals(action)){
                String deviceId = intent.getStringExtra("PUSH_DEVICEID");
                // The presenter gets Static.CONTEXT, not this service, so if it is created here it
                // does not keep the service as its context.
                PushPresenter.getInstance(Static.CONTEXT).uploadDeviceToken(deviceId);
            }
        }
    }
}
