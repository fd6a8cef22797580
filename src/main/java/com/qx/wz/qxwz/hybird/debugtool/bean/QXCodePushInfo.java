/*
 * Holds the debug tool's CodePush reply: QXBaseBean's code and message, plus a nested DataBean
 * with codepushkey and codepushurl as plain strings.
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;

/**
 * 调试工具：CodePush 部署信息
 */
public class QXCodePushInfo extends QXBaseBean {
    /**
     * Stays null until setBean is called, so readers must check it.
     */
    private DataBean bean;

    public DataBean getBean() {
        return bean;
    }

    public void setBean(DataBean bean) {
        this.bean = bean;
    }

    public static class DataBean {
        private String codepushkey;
        private String codepushurl;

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
    }
}
