/*
 * Holds a scan-login payload as two strings, a type and its content, with plain getters and
 * setters and no parsing of either.
 */
package com.qx.wz.qxwz.bean;

/**
 * 扫码登录二维码中的内容
 */
public class ScanLoginResult {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
