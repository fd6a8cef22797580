/*
 * Maps the result status code of an Alipay payment to a string resource the UI can show. Each of
 * the seven known codes has its own message, and null, empty or unknown codes fall back to
 * R.string.empty.
 */
package com.qx.wz.qxwz.util;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.qx.wz.qxwz.R;

/**
 * Description:支付宝工具类
 */
public class AliPayUtil {

    public static final String CODE_9000 = "9000"; // 订单支付成功
    public static final String CODE_8000 = "8000"; // 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态”
    public static final String CODE_4000 = "4000"; // 订单支付失败
    public static final String CODE_5000 = "5000"; // 重复请求
    public static final String CODE_6001 = "6001"; // 用户中途取消
    public static final String CODE_6002 = "6002"; // 网络连接出错
    public static final String CODE_6004 = "6004"; // 支付结果未知（有可能已经支付成功）

    /**
     * Example: "6001" returns R.string.alipay_cancel. "1234" reaches the empty default branch and
     * falls through to R.string.empty.
     */
    @StringRes
    public static int getPayStatusStrRes(String status) {

        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case CODE_8000:
                    return R.string.alipay_processing;
                case CODE_4000:
                    return R.string.alipay_fail;
                case CODE_5000:
                    return R.string.alipay_repeat;
                case CODE_6001:
                    return R.string.alipay_cancel;
                case CODE_6002:
                    return R.string.alipay_net_error;
                case CODE_6004:
                    return R.string.alipay_result_unknow;
                case CODE_9000:
                    return R.string.alipay_success;
                default:
            }
        }
        return R.string.empty;
    }


}
