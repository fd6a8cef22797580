package com.qx.wz.qxwz.biz.shopping.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 SDK 同步返回结果（PayTask.payV2 的结果 map）。
 * resultStatus 9000 为支付成功，其余（8000 处理中、4000 失败、5000 重复请求、6001 用户取消、
 * 6002 网络错误、6004 结果未知）都按未支付处理；真实结果以服务端异步通知为准。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map (no SDK answer) leaves every field null, which callers treat as not paid.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
