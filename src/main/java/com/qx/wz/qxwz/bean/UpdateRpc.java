/*
 * Holds only the newest version as a raw string; this class does no version comparison.
 */
package com.qx.wz.qxwz.bean;

/**
 * 版本更新信息
 */
public class UpdateRpc {
    private String newestVersion;

    public String getNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }
}
