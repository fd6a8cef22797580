/*
 * Holds the list of use-purpose options, each a description string paired with a value string.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 服务用途选项
 */
public class ServiceUse {
    private List<UsePurpose> useList;

    public List<UsePurpose> getUseList() {
        return useList;
    }

    public void setUseList(List<UsePurpose> useList) {
        this.useList = useList;
    }

    /**
     * Static nested so it can be built without a ServiceUse instance; both strings stay null until
     * set.
     */
    public static class UsePurpose {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
