/*
 * Lists the bill types, each with a type key, a display label and a numeric code from 1 to 6, and
 * provides lookups over them.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum CashbackBillsListEnum {
    /**
     * ALL 全部 RECHARGE 充值 BALANCE_PAY 支付 WITHDRAW 提现 REFUND 退款 ADJUST 调账
     */
    ALL("ALL", "全部", 1),
    RECHARGE("RECHARGE", "充值", 2),
    BALANCE_PAY("BALANCE_PAY", "支付", 3),
    WITHDRAW("WITHDRAW", "提现", 4),
    REFUND("REFUND", "退款", 5),
    ADJUST("ADJUST", "调账", 6),;

    CashbackBillsListEnum(String name, String desc, int code) {
        this.name = name;
        this.desc = desc;
        this.code = code;
    }

    private String name;

    private String desc;

    private int code;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getCode() {
        return code;
    }

    /**
     * Builds a new map from each type key to its label on every call; for example, "RECHARGE" maps
     * to "充值".
     */
    public static HashMap<String, String> getHashType() {
        HashMap<String, String> hashType = new HashMap<>();
        for (CashbackBillsListEnum billsListEnum : CashbackBillsListEnum.values()) {
            if (ObjectUtil.nonNull(billsListEnum)) {
                hashType.put(billsListEnum.getName(), billsListEnum.getDesc());
            }
        }
        return hashType;
    }

    /**
     * Scans the values in declaration order and returns null for any code outside 1 to 6, so
     * callers must check the result.
     */
    public static CashbackBillsListEnum getByCode(int code) {
        for (CashbackBillsListEnum b : CashbackBillsListEnum.values()) {
            if (b.getCode() == code) {
                return b;
            }
        }
        return null;
    }
}
