/*
 * Shows a two-button AlertDialog and runs a DialogListener when the positive button is pressed.
 * The shorter overloads fill in the title and the confirm and cancel labels from string resources
 * read through Static.CONTEXT, then delegate to the full version.
 */
package com.qx.wz.lab.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.R;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LabDialogUtil {

    public static void dialog(String info, Context context, DialogListener listener) {
        dialog(Static.CONTEXT.getString(R.string.info), info, context, listener);
    }

    public static void dialog(String title, String info, Context context, DialogListener listener) {
        dialog(title, info, context, Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.cancle), listener);
    }

    /**
     * The back key and a touch outside both cancel the dialog. Either way, like the negative
     * button, it closes without calling the listener.
     */
    public static void dialog(String title, String info, Context context, String sure, String cancle, final DialogListener listener) {
        AlertDialog dialog = (new AlertDialog.Builder(context)).create();
        dialog.setTitle(title);
        dialog.setMessage(info);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancle, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, sure, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                // A null listener is allowed; the button then only closes the dialog, which
                // AlertDialog does on its own after a button click.
                if (listener != null) {
                    listener.afterDilog();
                }

                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
