/*
 * Payload for a carousel click: the inherited code and message, plus a Data object holding the
 * tapped jump URL.
 */
package com.qx.wz.qxwz.hybird.banner;

import com.qx.wz.qxwz.hybird.QXBaseBean;

public class QXCarouselBean extends QXBaseBean {
    public Data data;

    public static class Data {
        public String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
