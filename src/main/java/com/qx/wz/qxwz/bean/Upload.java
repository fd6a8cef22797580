/*
 * Holds one URL string from an upload result, with no validation.
 */
package com.qx.wz.qxwz.bean;

/**
 * 上传图片后返回的地址
 */
public class Upload {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
