/*
 * A single business type so far; its getType string goes with both captcha requests.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 验证码业务类型（图片验证码和短信验证码的 type 参数）
 */
public enum BalanceImgType {
    //余额支付
    BALANCEPAY("balancePay");

    private final String type;

    BalanceImgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
