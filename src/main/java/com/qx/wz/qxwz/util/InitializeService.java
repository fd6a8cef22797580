/*
 * Runs deferred app start-up work in a JobIntentService. enqueueWork schedules an intent under
 * JOB_ID, and onHandleWork ignores the intent's content and runs performAppInit, which initialises
 * the customer-service SDK between two timestamped log lines.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.QxwzApp;
import com.sobot.chat.SobotApi;

public class InitializeService extends JobIntentService {
    /**
     * JobIntentService expects one fixed job id per service class, so every enqueue from this
     * class uses this value.
     */
    public static final int JOB_ID = 0x01;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, InitializeService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        performAppInit();
    }

    //对于不需要立即完成的任务，统一放到服务里执行
    private void performAppInit() {
        Logger.d("performAppInit begin: " + System.currentTimeMillis());

        Context context = QxwzApp.instance.getApplicationContext();
        initCloudChannel(context);
        initSobotSDK();

        Logger.d("performAppInit end: " + System.currentTimeMillis());
    }

    private void initCloudChannel(Context applicationContext) {
    }

    private void initCloudAssistChannel() {
    }

    /**
     * Any exception from the SDK init is caught and printed, so a failure here does not end the
     * background job.
     */
    private void initSobotSDK() {
        //初始化智能客服
        try {
            SobotApi.initSobotSDK(QxwzApp.instance.getApplicationContext(),
                    DesUtil.decryptOriginKey("Y2VkNGZlYjkxMDQ0NDg2OWI5MGFhZDkyY2U4ODk5YjM="), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
