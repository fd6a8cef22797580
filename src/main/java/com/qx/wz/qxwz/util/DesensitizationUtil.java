/*
 * Masks e-mail addresses and phone numbers for display by keeping a few leading characters and
 * replacing the rest with asterisks. Blank input yields an empty string, and input that does not
 * fit the expected shape is returned unchanged. main logs a set of sample inputs through Logger to
 * exercise both methods.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.logger.Logger;
import com.qx.wz.utils.StringUtil;

public class DesensitizationUtil {
    /**
     * Number of leading characters of the part before "@" that stay visible.
     */
    private static final int EMAIL_DEFAULT_NUMBER = 3;
    /** 邮箱脱敏 处理都好的默认文字 */
    private final static String EMAIL_DESENSITIZATION_TAG="***";

    public static String desensitizeEmail(String email) {
        if (StringUtil.isBlank(email)) {
            return "";
        }
        // Masking happens only when the split gives exactly two pieces. For example, "126" or
        // "126.com" gives one piece and is returned as is.
        String[] split = StringUtil.split(email, "@");
        if (split.length == 2) {
            String prefix = split[0];
            String suffix = split[1];
            if (prefix.length() <= EMAIL_DEFAULT_NUMBER) {
                prefix = prefix + EMAIL_DESENSITIZATION_TAG;
            } else {
                prefix =  prefix.substring(0, EMAIL_DEFAULT_NUMBER) + EMAIL_DESENSITIZATION_TAG ;
            }
            email = String.format("%s@%s", prefix, suffix);
        }
        return email;
    }

    /** 手机号脱敏 */
    public static String desensitizePhone(String phone) {
        if (StringUtil.isBlank(phone)) {
            return "";
        }
        // Only strings longer than 7 characters that contain no "*" are masked. This leaves an
        // already masked value such as "139****8920" untouched.
        if (StringUtil.isNotBlank(phone) && phone.length()>7 && !phone.contains("*")) {
            //尾号4位 前位3位
            StringBuffer sb = new StringBuffer();
            // Replaces characters 3 to 6 with four asterisks, so the length is preserved. For
            // example, "13981678920" becomes "139****8920" and "13981678" becomes "139****8",
            // while "1398167" (7 characters) is left unchanged.
            phone = sb.append(phone.substring(0, 3))
                    .append("****")
                    .append(phone.substring(7, phone.length()))
                    .toString();
        }
        return phone;
    }
    
    /**
     * Only logs results; it makes no assertions, so the output must be read by eye.
     */
    public static void main(String[] args){
        Logger.d("DesensitizationUtil  " + desensitizeEmail("a@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("126"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("@@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("ab@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abc@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abcd@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abcde@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abcdef@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abcdefg@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizeEmail("abcdefg123@126.com"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("139816"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398167"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("13981678"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398167892"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("13981678920"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398*6"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("13981*7"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("139816*8"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("139*167892"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398167892*"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398***123*"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("139816789**"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("13981671***"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("1398167****"),"");
        Logger.d("DesensitizationUtil  " + desensitizePhone("139816*****"),"");
    }

}
