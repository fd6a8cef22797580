/*
 * Holds the list of transaction-type options. Each option pairs a type code with a display name,
 * both strings, and the list is stored and returned without copying.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 交易类型选项
 */
public class TransactionTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested option whose fields are null until set.
     */
    public static class ListBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
