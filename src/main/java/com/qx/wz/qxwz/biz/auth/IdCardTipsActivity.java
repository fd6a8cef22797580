/*
 * Shows a static information screen about ID card data collection. onCreate inflates the layout,
 * makes the left header view visible as a back control that finishes the activity, and sets a
 * fixed Chinese title. Each click is reported to Sensors Data analytics after finish is called,
 * and onNewIntent passes new intents to the push tracking helper.
 */
package com.qx.wz.qxwz.biz.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.RTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class IdCardTipsActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_tips);
        RTextView left = findViewById(R.id.tv_left);
        // Made visible here because this screen uses it as its back control.
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tv_title = findViewById(R.id.tv_center);
        tv_title.setText("关于身份证信息收集");
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
