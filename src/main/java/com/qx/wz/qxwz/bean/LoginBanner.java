/*
 * Holds a banner image address with its pixel width and height.
 */
package com.qx.wz.qxwz.bean;

/**
 * 登录页 banner（文案配置中的 JSON）
 */
public class LoginBanner {
    private String imgUrl;
    /**
     * Both sizes default to 0 when absent, so height / width needs a zero check; 750 by 300 gives
     * 0.4 only with floating-point division.
     */
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
