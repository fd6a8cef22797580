/*
 * A ClickableSpan that draws its text underlined in the blue_00A0E9 color and whose default click
 * only reports the tap to Sensors Data tracking; the subclass in ScySettingView overrides onClick
 * to navigate.
 */
package com.qx.wz.qxwz.biz.security;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qx.wz.net.config.Config;
import com.qx.wz.qxwz.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 超链接
 */
public class QxClickSpan extends ClickableSpan {
    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Config.getContext().getResources().getColor(R.color.blue_00A0E9));
        ds.setUnderlineText(true);
    }
}
