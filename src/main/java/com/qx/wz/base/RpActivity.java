/*
 * Base activity built on RxLifecycle's RxFragmentActivity. In onCreate it installs a click
 * listener on the activity's content root. A click there calls SoftInputUtil.hideShow on that root
 * and reports the click to Sensors Data. onPause and onResume only call super.
 */
package com.qx.wz.base;

import android.os.Bundle;
import android.view.View;

import com.qx.wz.utils.SoftInputUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public class RpActivity extends RxFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 底层容器ContentView
        final View viewRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        // The content root receives only clicks that no child view consumes, so taps on the bare
        // background trigger this listener.
        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SoftInputUtil.hideShow(viewRoot);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
