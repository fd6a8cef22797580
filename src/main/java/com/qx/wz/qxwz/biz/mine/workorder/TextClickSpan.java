/*
 * Clickable span for the prompt's online-service words: a tap opens a confirmation dialog, and
 * confirming calls ImManager's doStartIm.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.im.ImManager;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextClickSpan extends ClickableSpan {
    private Context mContext;

    public TextClickSpan(Context context) {
        mContext = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        showDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showDialog() {
        // The dialog has no title; jumpService runs only from the dialog's afterDilog callback.
        DialogUtil.dialog(mContext, null, mContext.getString(R.string.service_dialog), new DialogListener() {
            @Override
            public void afterDilog() {
                jumpService();
            }
        });
    }

    private void jumpService() {
        new ImManager(mContext).doStartIm();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so the span drops ClickableSpan's default
        // underline and link color.
        ds.setColor(mContext.getResources().getColor(R.color.content_blue));
    }

}
