/*
 * Holds the debug tool's app-info reply: QXBaseBean's code and message, plus a nested DataBean
 * under bean. DataBean's eight string fields (appversion, appfeature, apppktime, codepushkey,
 * codepushurl, pushid, udid, token) are plain holders with getters and setters and no checks.
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;

/**
 * 调试工具：应用信息
 */
public class QXAppInfo extends QXBaseBean {
    /**
     * Null until setBean is called; nothing in this class fills it.
     */
    private DataBean bean;

    public DataBean getBean() {
        return bean;
    }

    public void setBean(DataBean bean) {
        this.bean = bean;
    }

    /**
     * Declared static, so it can be created without a QXAppInfo instance and handed between
     * objects.
     */
    public static class DataBean {
        /**
         * Every field is a String, including the version, so no parsing or formatting happens in
         * this class.
         */
        private String appversion;
        private String appfeature;
        private String apppktime;
        private String codepushkey;
        private String codepushurl;
        private String pushid;
        private String udid;
        /**
         * Held as a plain string and returned unchanged by getToken.
         */
        private String token;

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

        public String getAppfeature() {
            return appfeature;
        }

        public void setAppfeature(String appfeature) {
            this.appfeature = appfeature;
        }

        public String getApppktime() {
            return apppktime;
        }

        public void setApppktime(String apppktime) {
            this.apppktime = apppktime;
        }

        public String getCodepushkey() {
            return codepushkey;
        }

        public void setCodepushkey(String codepushkey) {
            this.codepushkey = codepushkey;
        }

        public String getCodepushurl() {
            return codepushurl;
        }

        public void setCodepushurl(String codepushurl) {
            this.codepushurl = codepushurl;
        }

        public String getPushid() {
            return pushid;
        }

        public void setPushid(String pushid) {
            this.pushid = pushid;
        }

        public String getUdid() {
            return udid;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
