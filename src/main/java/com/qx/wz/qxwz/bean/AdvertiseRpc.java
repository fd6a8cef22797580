/*
 * Pairs an image URL with a JumpInfo object through plain accessors, the same two fields
 * CasherActivityBean holds; each is null until set, and nothing checks the URL.
 */
package com.qx.wz.qxwz.bean;

public class AdvertiseRpc {


    /**
     * imageUrl : string
     * jumpInfo : {"jumpUrl":"string","jumpUrlList":["string"],"target":"string"}
     */

    private String imageUrl;
    private JumpInfo jumpInfo;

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
