/*
 * Maps document codes to display text: showCodeTv treats a string resource as a code, looks it up
 * through ResManager, and sets the result on a TextView, formatted when arguments are given. The
 * other helpers read the app version code (0 on failure) and unescape \n and \r sequences.
 */
package com.qx.wz.res.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.qx.wz.res.ResManager;

import java.util.regex.Pattern;

public class ResUtil {
    /**
     * Matches only the whole input, so "${title}" matches but "a ${title}" does not.
     */
    public static String pattern = "\\$\\{([\\s\\S]*?)\\}";

    public static boolean isMartcher(CharSequence inputStr) {
        return Pattern.matches(pattern, inputStr);
    }

    private static Object[] EMPTYOBJ=new Object[0];

    public static void showCodeTv(TextView tv, int id) {
		// With no arguments String.format is skipped, so any % in the text shows literally.
		showCodeTv(tv, id, EMPTYOBJ);
    }

    public static void showCodeTv(TextView tv, int id, Object... objs) {
		if(tv == null){
			return;
		}
    	try {
			String documentCode = tv.getContext().getResources().getString(id);
	    	if (!TextUtils.isEmpty(documentCode)) {
				String value = ResManager.get().queryDocmentItem(documentCode);
				if(objs != null && objs.length > 0){
					// An empty or missing lookup clears the view.
					tv.setText(TextUtils.isEmpty(value) ? "" : String.format(value,objs));
				}else{
					tv.setText(TextUtils.isEmpty(value) ? "" : value);
				}
			}
		}catch (Exception e){
    		e.printStackTrace();
		}
    }

    public static int getAPPVersionCode(Context context) {
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getDoc(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Turns each backslash-n pair into a real newline.
            text = text.replace("\\n", "\n").replace("\\r", "\r");
        }
        return text;
    }
}
