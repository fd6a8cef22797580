/*
 * Data bean for one crash record of the debug tool: its data object carries the crash text in the
 * crashdeail field, read and written only through plain getters and setters.
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;

/**
 * 调试工具：一条崩溃记录的内容
 */
public class QXCrashDetail extends QXBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String crashdeail;

        public String getCrashdeail() {
            return crashdeail;
        }

        public void setCrashdeail(String crashdeail) {
            this.crashdeail = crashdeail;
        }
    }
}
