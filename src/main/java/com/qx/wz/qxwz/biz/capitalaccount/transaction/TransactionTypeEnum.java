/*
 * Lists the six transaction types, each with an upper-case key, a Chinese display description and
 * a numeric code from 1 to 6. getHashType turns them into a key-to-description map, and getByCode
 * finds a constant by its code.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum TransactionTypeEnum {

    ALL("ALL","全部",1),
    RECHARGE("RECHARGE","充值",2),
    BALANCE_PAY("BALANCE_PAY","支付",3),
    WITHDRAW("WITHDRAW","提现",4),
    REFUND("REFUND","退款",5),
    ADJUST("ADJUST","调账",6);


    private String name;
    private String desc;
    private int code;
    TransactionTypeEnum(String name,String desc,int code){
        this.name=name;
        this.desc=desc;
        this.code=code;
    }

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
     * 获取类型名称到描述的映射
     */
    public static HashMap<String, String> getHashType() {
        // Each call returns a new map with six entries, for example RECHARGE mapped to 充值.
        HashMap<String, String> typeHashMap = new HashMap<>();
        for (TransactionTypeEnum typeEnum : TransactionTypeEnum.values()) {
            if (ObjectUtil.nonNull(typeEnum)) {
                typeHashMap.put(typeEnum.getName(), typeEnum.getDesc());
            }
        }
        return typeHashMap;
    }

    //根据int值获取

    public static TransactionTypeEnum getByCode(int code){
        // Searches the constants in order: getByCode(3) returns BALANCE_PAY, while a code outside
        // 1 to 6 returns null.
        TransactionTypeEnum[] values = TransactionTypeEnum.values();
        for (TransactionTypeEnum value : values) {
            if(value.getCode() == code){
                return value;
            }
        }
        return null;
    }
}
