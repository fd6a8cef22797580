/*
 * Builds a Basic-style credential from stored login data and removes whitespace from strings.
 */
package com.qx.wz.qxwz.util;

import android.util.Base64;

import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BasicUtil {
    /**
     * 获取认证
     */
    public static String getAuth() {
        String username = SharedUtil.getPreferStr("USERNAME");
        String password =SharedUtil.getPreferStr("PASSWORD");
        if (StringUtil.isNotBlank(username) && StringUtil.isNotBlank(password)) {
            // Both stored values are decoded with DesUtil, joined with a colon and Base64-encoded.
            // Base64.DEFAULT ends the output with a newline. If either value is blank the result
            // is "".
            String auth = DesUtil.decode(username) + ":" + DesUtil.decode(password);
            return Base64.encodeToString(auth.getBytes(), Base64.DEFAULT);
        }
        return "";
    }

    /**
     * 去掉字符串中的空格,换行符和tab
     */
    public static String replaceBlank(final String value) {
        String text = "";
        if (value == null) {
            return text;
        }
        // Example: "a b\tc\n" becomes "abc"; a null input gives "".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(value);
        text = m.replaceAll("");
        return text;
    }

}
