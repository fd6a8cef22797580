/*
 * Models a content block with two lists, launch entries and pay-desk entries, each with a title,
 * an image URL, a jump URL and a date window; launch entries also carry a countdown. Callers reach
 * either list through getContent() and then the ContentBean getters, and content may be null if it
 * was never set.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 启动页广告与收银台 banner（CMS 配置）
 */
public class BootAdvertiseRpc {
    /**
     * The single entry point; nothing is created eagerly, so content, launch and payDesk all start
     * null.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * The launch and pay-desk lists are independent; either may be null or empty while the
         * other is filled.
         */
        private List<LaunchBean> launch;
        private List<PayDeskBean> payDesk;

        public List<LaunchBean> getLaunch() {
            return launch;
        }

        public void setLaunch(List<LaunchBean> launch) {
            this.launch = launch;
        }

        public List<PayDeskBean> getPayDesk() {
            return payDesk;
        }

        public void setPayDesk(List<PayDeskBean> payDesk) {
            this.payDesk = payDesk;
        }

        public static class LaunchBean {
            private String title;
            private String imageUrl;
            private String jumpUrl;
            /**
             * Kept as a String, so a caller running a countdown must parse it, for example "5"
             * into 5, and handle a null or non-numeric value.
             */
            private String countDownTime; // 倒计时秒数
            /**
             * The List type does not enforce two entries, so check size() before reading index 1.
             */
            private List<String> date; // [开始时间, 结束时间]

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getCountDownTime() {
                return countDownTime;
            }

            public void setCountDownTime(String countDownTime) {
                this.countDownTime = countDownTime;
            }

            public List<String> getDate() {
                return date;
            }

            public void setDate(List<String> date) {
                this.date = date;
            }
        }

        /**
         * Same shape as LaunchBean but without countDownTime; the two are separate types, so a
         * change to one does not reach the other.
         */
        public static class PayDeskBean {
            private String title;
            private String imageUrl;
            private String jumpUrl;
            private List<String> date; // [开始时间, 结束时间]

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public List<String> getDate() {
                return date;
            }

            public void setDate(List<String> date) {
                this.date = date;
            }
        }
    }
}
