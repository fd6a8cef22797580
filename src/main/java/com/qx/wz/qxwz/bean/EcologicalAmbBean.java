/*
 * Carries a list of partner entries, each with a type string, a display image with its pixel size,
 * two figure strings and a jump link. The nested classes only store and return values; nothing
 * here converts or checks them. Callers therefore compare ambType themselves and must handle null
 * fields.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 生态伙伴（推广大使 / 代理商）列表
 */
public class EcologicalAmbBean {
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it are
     * seen by every holder of this object.
     */
    private List<AmbListBean> ambList;

    public List<AmbListBean> getAmbList() {
        return ambList;
    }

    public void setAmbList(List<AmbListBean> ambList) {
        this.ambList = ambList;
    }

    public static class AmbListBean {
        private String ambType; // 与 AmbTypeEnum 的取值比较
        private ImageBean image;
        private String totalAccount; // 推荐好友数
        /**
         * Like totalAccount, kept as a string, so any arithmetic or numeric sorting must parse it
         * first.
         */
        private String totalReward; // 累计返现
        private String jumpUrl;

        public String getAmbType() {
            return ambType;
        }

        public void setAmbType(String ambType) {
            this.ambType = ambType;
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public String getTotalAccount() {
            return totalAccount;
        }

        public void setTotalAccount(String totalAccount) {
            this.totalAccount = totalAccount;
        }

        public String getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(String totalReward) {
            this.totalReward = totalReward;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public static class ImageBean {
            private String imageUrl;
            /**
             * Width and height default to 0 when not set, so a ratio such as height / width needs
             * a zero check on width.
             */
            private int width;
            private int height;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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
    }
}
