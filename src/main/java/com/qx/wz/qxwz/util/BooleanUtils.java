/*
 * Converts between booleans and their string or int forms.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.utils.StringUtil;

public class BooleanUtils {

    /**
     * Only a case-insensitive "true" yields true: "TRUE" gives true, while "false", "yes" or a
     * blank string all give false.
     */
    public static boolean toBoolTrue(String str) {
        if (StringUtil.isNotBlank(str)) {
            if (str.equalsIgnoreCase("true")) {
                return true;
            } else if (str.equalsIgnoreCase("false")) {
                return  false;
            }
        }
        return false;
    }

    public static int boolToInt(boolean isTrue) {
        return isTrue ? 1 : 0;
    }

    public static String boolToStr(boolean isTrue) {
        return isTrue ? "Y" : "N";
    }
}
