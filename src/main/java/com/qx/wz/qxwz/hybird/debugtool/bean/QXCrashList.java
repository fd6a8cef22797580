/*
 * Data bean for the debug tool's crash list: its data object carries crashlist, a list of strings,
 * through plain getters and setters; a response without the list leaves it null.
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;
import java.util.ArrayList;

/**
 * 调试工具：崩溃记录列表
 */
public class QXCrashList extends QXBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<String> crashlist;

        public ArrayList<String> getCrashlist() {
            return crashlist;
        }

        public void setCrashlist(ArrayList<String> crashlist) {
            this.crashlist = crashlist;
        }
    }
}
