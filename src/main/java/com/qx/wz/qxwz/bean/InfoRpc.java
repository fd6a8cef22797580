/*
 * Stores a dialog title and content as two independent strings, each null until set, with no
 * formatting or length limit applied.
 */
package com.qx.wz.qxwz.bean;

/**
 * 说明弹窗的标题与内容
 */
public class InfoRpc {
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
