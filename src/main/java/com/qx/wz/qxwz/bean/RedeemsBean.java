/*
 * Wraps a list of RedeemsInfo entries; the list is stored and returned without copying.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 兑换码列表
 */
public class RedeemsBean {
    private List<RedeemsInfo> list;

    public List<RedeemsInfo> getList() {
        return list;
    }

    public void setList(List<RedeemsInfo> list) {
        this.list = list;
    }
}
