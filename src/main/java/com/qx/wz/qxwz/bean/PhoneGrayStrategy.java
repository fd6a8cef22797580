/*
 * Pairs a phone brand with a list of system version strings, forming one gray rollout rule.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 机型灰度策略：手机品牌与系统版本列表
 */
public class PhoneGrayStrategy {
    private String osbrand;
    private ArrayList<String> versionList;

    public PhoneGrayStrategy() {
    }

    public String getOsbrand() {
        return osbrand;
    }

    public void setOsbrand(String osbrand) {
        this.osbrand = osbrand;
    }

    /**
     * Returns the stored ArrayList itself, so edits by the caller change this object; only the
     * setter copies.
     */
    public ArrayList<String> getVersionList() {
        return versionList;
    }

    /** 传入的列表会被复制为 ArrayList，null 保持为 null。 */
    public void setVersionList(List<String> versionList) {
        this.versionList = versionList == null ? null : new ArrayList<>(versionList);
    }
}
