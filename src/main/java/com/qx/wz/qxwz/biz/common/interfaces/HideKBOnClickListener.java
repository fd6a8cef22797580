/*
 * Click listener that wraps another one and hides the soft keyboard before every click is passed
 * on. The wrapped listener then runs, and the click is reported to Sensors analytics last.
 */
package com.qx.wz.qxwz.biz.common.interfaces;

import android.view.View;

import com.qx.wz.utils.KeyboardUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HideKBOnClickListener implements View.OnClickListener {

    private View.OnClickListener onClickListener;

    public HideKBOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The keyboard is hidden before the wrapped listener runs, so that listener already sees
        // it gone; the wrapped listener must not be null, or this call throws
        // NullPointerException.
        KeyboardUtils.hideSoftInput(v);
        onClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
