/*
 * Groups tutorial videos by product: the outer list holds one entry per product with its name,
 * image and own video list, and each video has a title, image and link. The two levels are
 * independent holders, so a product with a null or empty videos list is possible and callers must
 * handle it.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 帮助中心：按产品分类的教学视频
 */
public class HelpCenterBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String productName;
        private String productImage;
        private List<VideosBean> videos;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }
    }

    /**
     * Declared beside ListBean rather than inside it, so it is referenced as
     * HelpCenterBean.VideosBean.
     */
    public static class VideosBean {
        private String title;
        private String image;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
