/*
 * Pairs an image URL with a JumpInfo through plain accessors, the same fields as AdvertiseRpc; the
 * explicit no-argument constructor leaves both null.
 */
package com.qx.wz.qxwz.bean;

public class CasherActivityBean {
    private String imageUrl;
    private JumpInfo jumpInfo;

    public CasherActivityBean() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }


}
