/*
 * A centered loading dialog showing one line of text, which dismisses itself as soon as its window
 * loses focus.
 */
package com.qx.wz.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class QxDialog extends Dialog {

    public QxDialog(@NonNull Context context) {
        this(context, R.style.CustomProgressDialog, "");
    }

    public QxDialog(@NonNull Context context, String content) {
        this(context, R.style.CustomProgressDialog, content);
    }

    /**
     * The layout must be set before findViewById can find the text view; if that view is absent,
     * the text is silently skipped.
     */
    public QxDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        setContentView(R.layout.core_loading_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tvContent = findViewById(R.id.tv_core_dailog);
        if (null != tvContent) {
            tvContent.setText(content);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any loss of focus closes the dialog, for example another window coming on top.
        if (!hasFocus) {
            dismiss();
        }
    }
}
