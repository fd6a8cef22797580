/*
 * A fixed set of six types, each with a name key, a desc label and a numeric code from 1 to 6,
 * plus two lookup helpers. getHashType maps each name to its label. getByCode walks the values in
 * declaration order and returns the one with the given code, or null.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum FriendsCashbackListEnum {
    ALL("ALL", "全部", 1),
    RECHARGE("RECHARGE", "充值", 2),
    BALANCE_PAY("BALANCE_PAY", "支付", 3),
    WITHDRAW("WITHDRAW", "提现", 4),
    REFUND("REFUND", "退款", 5),
    ADJUST("ADJUST", "调账", 6);

    FriendsCashbackListEnum(String name, String desc, int code) {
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
     * Builds a new map on each call, keyed by the name strings, so "RECHARGE" maps to its desc
     * label.
     */
    public static HashMap<String, String> getHashType() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (FriendsCashbackListEnum listEnum : FriendsCashbackListEnum.values()) {
            if (ObjectUtil.nonNull(listEnum)) {
                hashMap.put(listEnum.getName(), listEnum.getDesc());
            }
        }
        return hashMap;
    }

    /**
     * 根据code获取对应的type，无匹配时返回null
     *
     * @param state
     * @return
     */
    public static FriendsCashbackListEnum getByCode(int state) {
        // Any code outside 1 to 6, such as 0, falls through to null, so callers must check the
        // result.
        for (FriendsCashbackListEnum item : FriendsCashbackListEnum.values()) {
            if (item.getCode() == state) {
                return item;
            }
        }
        return null;
    }

}
