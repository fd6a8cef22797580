/*
 * Holds an image URL, a long intervalTime and a JumpInfo through plain accessors, which is the
 * AdvertiseRpc shape plus intervalTime.
 */
package com.qx.wz.qxwz.bean;

public class DashAdsRpc {

    /**
     * imageUrl : string
     * intervalTime : 1
     * jumpInfo : {"jumpUrl":"string","jumpUrlList":["string"],"target":"string"}
     */

    private String imageUrl;
    /**
     * A primitive long, so it reads 0 until set; this class attaches no unit to it.
     */
    private long intervalTime;
    private JumpInfo jumpInfo;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }
}
