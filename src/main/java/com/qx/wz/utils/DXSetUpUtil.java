/*
 * Runs the imported library's setup with a Context, printing and swallowing any exception it
 * throws.
 */
package com.qx.wz.utils;

import android.content.Context;

import com.obrevo.mobile.whitebox.DXWhiteBox;

public class DXSetUpUtil {

    public static void setUpDXWhiteBox(Context context){
        try {
            DXWhiteBox.setup(context);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
