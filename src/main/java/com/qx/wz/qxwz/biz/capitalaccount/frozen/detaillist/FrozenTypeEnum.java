/*
 * Lists the frozen-fund record categories, each with a code name, a Chinese display label and a
 * numeric code from 1 to 6. getHashType builds a fresh map from code name to label. getByCode
 * finds a constant by its number, so 4 gives WITHDRAW and 7 gives null.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum FrozenTypeEnum {
    ALL("ALL", "全部", 1),
    //充值
    RECHARGE("RECHARGE", "充值", 2),
    //支付
    BALANCE_PAY("BALANCE_PAY", "支付", 3),
    //提现
    WITHDRAW("WITHDRAW", "提现", 4),
    //退款
    REFUND("REFUND", "退款", 5),
    //调账
    ADJUST("ADJUST", "调账", 6)
    ;
    FrozenTypeEnum(String name, String value, int code) {
        this.name = name;
        this.desc = value;
        this.code = code;
    }

    //类别名称
    private String name;

    public String getName() {
        return name;
    }

    //类别描述
    private String desc;

    public String getDesc() {
        return desc;
    }

    //类别编码
    private int code;

    public int getCode() {
        return code;
    }

    //返回状态列表
    public static HashMap<String, String> getHashType() {
        HashMap<String,String> mHashMap = new HashMap<>();
        for (FrozenTypeEnum frozenTypeEnum : values()) {
            if (ObjectUtil.nonNull(frozenTypeEnum)) {
                mHashMap.put(frozenTypeEnum.getName(),frozenTypeEnum.getDesc());
            }
        }
        return mHashMap;
    }

    //返回状态类型
    public static FrozenTypeEnum getByCode(int value) {
        // A linear search over the six constants. Callers must handle null for an unknown code.
        for (FrozenTypeEnum state : values()) {
            if (state.getCode() == value) return state;
        }
        return null;
    }
}
