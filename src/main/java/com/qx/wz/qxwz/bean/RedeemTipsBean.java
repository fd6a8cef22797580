/*
 * Holds a title and content string for redeem-code help text; both stay null until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 兑换码说明
 */
public class RedeemTipsBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
