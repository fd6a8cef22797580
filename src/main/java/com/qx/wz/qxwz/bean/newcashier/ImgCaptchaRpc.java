/*
 * Single-field holder; pic is kept as a raw string, and any decoding happens outside this class.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 图形验证码，pic 为 Base64 图片
 */
public class ImgCaptchaRpc {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
