/*
 * Holds the address returned by an upload; implementing Serializable lets it go where Java
 * serialization is required.
 */
package com.qx.wz.qxwz.bean;

import java.io.Serializable;

/**
 * 上传图片后返回的地址
 */
public class ImageUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
