/*
 * Opens the React-based pay desk screen: a lazily created singleton copies the payment fields into
 * Intent extras and launches PayDeskReactActivity in a new task.
 */
package com.qx.wz.qxwz.hybird.paydesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;

public class PayDeskManager {

    private PayDeskManager() {
    }

    /**
     * Holder idiom: the JVM creates instance when this nested class is first loaded, on the first
     * getInstance call, and class initialization makes that creation thread-safe.
     */
    private static class PayDeskManagerFactory {
        private static PayDeskManager instance = new PayDeskManager();
    }

    public static PayDeskManager getInstance() {
        return PayDeskManagerFactory.instance;
    }

    /**
     * 跳转到收银台
     **/
    public void showReactPayDesk(Context context, String buType, String buId, String buNo, String amount, String payToken ) {
        Intent intent = new Intent(context, PayDeskReactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("buType",buType);
        // buId becomes an int extra only when it parses; null or empty skips the key, while text
        // such as "12a" or "3000000000" (beyond int range) throws NumberFormatException, which is
        // printed and the key left out.
        if (!TextUtils.isEmpty(buId)){
            try {
                bundle.putInt("buId", Integer.parseInt(buId));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        bundle.putString("buNo",buNo);
        bundle.putString("amount",amount);
        bundle.putString("payToken",payToken);

        intent.putExtras(bundle);
        // Needed because the context may be an application context, such as the module's
        // ReactApplicationContext, and Android requires a new task to start an activity from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
