/*
 * Holds three option lists for a service: how it is accessed, activated and bound. Each list item
 * pairs an int code with a display name. The three item classes share that shape but are distinct
 * types, so items of one list cannot be put into another. A list that was never set stays null.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 服务接入方式、激活方式、绑定方式的可选项
 */
public class AccessModeRpc {
    /**
     * The getters return these lists as stored, without copying, so a change made through a
     * returned list affects this object.
     */
    private List<AccessModeBean> accessMode;
    private List<ActivateModeBean> activateMode;
    private List<BindModeBean> bindMode;

    public List<AccessModeBean> getAccessMode() {
        return accessMode;
    }

    public void setAccessMode(List<AccessModeBean> accessMode) {
        this.accessMode = accessMode;
    }

    public List<ActivateModeBean> getActivateMode() {
        return activateMode;
    }

    public void setActivateMode(List<ActivateModeBean> activateMode) {
        this.activateMode = activateMode;
    }

    public List<BindModeBean> getBindMode() {
        return bindMode;
    }

    public void setBindMode(List<BindModeBean> bindMode) {
        this.bindMode = bindMode;
    }

    /**
     * A code that was never set reads 0, the same as a real code of 0.
     */
    public static class AccessModeBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same code-and-name pair as AccessModeBean, as its own type.
     */
    public static class ActivateModeBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class BindModeBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
