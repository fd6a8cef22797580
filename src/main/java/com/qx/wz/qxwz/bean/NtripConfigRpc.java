/*
 * Holds one string of NTRIP configuration text, null until setContent is called.
 */
package com.qx.wz.qxwz.bean;

/**
 * NTRIP 配置说明
 */
public class NtripConfigRpc {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
