/*
 * Builds the query string appended to React Native jump routes: add collects key=value pairs
 * joined by "&", and toString prefixes "?" once any pair exists.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * RN页面跳转参数拼接类
 */
public class RnStringBuffer {

    private StringBuffer strBuffer;

    /**
     * 初始化参数拼接类
     */
    public RnStringBuffer() {
        strBuffer = new StringBuffer();
    }

    /**
     * 添加参数
     */
    public RnStringBuffer add(String key, String value) {
        // A pair with a blank key or a blank value is skipped entirely, so
        // add("id","5").add("name","").add("t","a") yields "?id=5&t=a".
        if (ObjectUtil.nonNull(strBuffer) && StringUtil.isNotBlank(value) && StringUtil.isNotBlank(key)) {
            if (strBuffer.length() > 0) {
                strBuffer.append("&");
            }
            strBuffer.append(key);
            strBuffer.append("=");
            strBuffer.append(value);
        }
        return this;
    }

    @Override
    public String toString() {
        // With no pairs added, the result is "" rather than a lone "?".
        if (ObjectUtil.nonNull(strBuffer)) {
            String paramsStr = strBuffer.toString();
            if (StringUtil.isNotBlank(paramsStr) && paramsStr.length() > 0) {
                return "?" + paramsStr;
            } else {
                return paramsStr;
            }
        }
        return "";
    }
}
