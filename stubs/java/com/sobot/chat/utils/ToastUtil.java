// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class ToastUtil {

    public static void showToast(Context context, String str) {
        if (context != null && str != null) {
            Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }
}
