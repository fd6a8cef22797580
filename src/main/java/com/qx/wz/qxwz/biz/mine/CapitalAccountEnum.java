package com.qx.wz.qxwz.biz.mine;

/**
 * 资金账户状态 (the status of the account balance, compared by name without case)
 */
public enum CapitalAccountEnum {
    //正常
    NORMAL("normal"),
    //冻结
    FREEZE("freeze");

    private final String name;

    CapitalAccountEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
