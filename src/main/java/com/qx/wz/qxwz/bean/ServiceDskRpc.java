/*
 * Wraps a list of device-account entries in a single result field, a shape a JSON mapper can fill
 * directly. Each nested entry carries identifiers (dsk, sn, device type, NTRIP account and
 * password), an expiry time string, a bound flag and a check flag. The outer class only stores and
 * returns the list reference.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 服务下的设备账号（DSK）或 NTRIP 账号
 */
public class ServiceDskRpc {
    private List<ServiceDskBean> result;

    public List<ServiceDskBean> getResult() {
        return result;
    }

    public void setResult(List<ServiceDskBean> result) {
        this.result = result;
    }

    /**
     * Static nested so a deserializer can create it without an outer instance. Every string is
     * null and every boolean false until set.
     */
    public static class ServiceDskBean {
        private String dsk;
        private String sn;
        private String deviceType;
        /**
         * The expiry is a raw string; no date parsing happens in this class.
         */
        private String expireTime;
        private String ntripAccount;
        private String password;
        private boolean binded;
        private boolean check; // 界面状态：列表中是否勾选

        public String getDsk() {
            return dsk;
        }

        public void setDsk(String dsk) {
            this.dsk = dsk;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getNtripAccount() {
            return ntripAccount;
        }

        public void setNtripAccount(String ntripAccount) {
            this.ntripAccount = ntripAccount;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isBinded() {
            return binded;
        }

        public void setBinded(boolean binded) {
            this.binded = binded;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
