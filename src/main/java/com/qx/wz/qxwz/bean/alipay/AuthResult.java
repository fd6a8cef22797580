/*
 * Parses an authorization result map into fields. The constructor copies resultStatus, result and
 * memo straight from the map, then splits result on & and takes result_code and auth_code from its
 * key=value pairs. Only getters follow, so nothing changes after construction.
 */
package com.qx.wz.qxwz.bean.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果。rawResult 为 AuthTask.authV2 返回的 map：resultStatus（"9000" 为成功）、
 * memo，以及 result（形如 success=true&result_code=200&auth_code=xxx 的键值串）。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉 result 中各值首尾的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // An empty or missing result leaves resultCode and authCode null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Skips pairs with no '=' (-1) or an empty key (0), so a pair such as =x is ignored.
            if (index <= 0) {
                continue;
            }
            // Only the first '=' splits, so auth_code=a=b yields the value a=b.
            String key = pair.substring(0, index);
            String value = unquote(pair.substring(index + 1), removeBrackets);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, so "abc" becomes abc and a lone "
     * becomes empty. With removeBrackets false the value is returned unchanged.
     */
    private static String unquote(String value, boolean removeBrackets) {
        if (removeBrackets && !TextUtils.isEmpty(value)) {
            if (value.startsWith("\"")) {
                value = value.substring(1);
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
