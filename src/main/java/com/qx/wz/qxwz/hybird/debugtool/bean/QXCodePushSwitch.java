/*
 * Carries the CodePush switch sent from the JS side: QXBaseBean's code and message, plus a
 * DataBean whose open flag is read with isOpen().
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;

/**
 * 调试工具：JS 侧传来的 CodePush 开关
 */
public class QXCodePushSwitch extends QXBaseBean {
    private DataBean bean;

    public DataBean getBean() {
        return bean;
    }

    public void setBean(DataBean bean) {
        this.bean = bean;
    }

    public static class DataBean {
        /**
         * Defaults to false when never set.
         */
        private boolean open;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
