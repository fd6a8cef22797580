/*
 * Holds product search results: a list of ListBean entries plus a totalCount. Each entry has name,
 * image and link strings, a trial flag, a real and a market price, and promotion tags. totalCount
 * is stored on its own, so it need not equal list.size().
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 产品服务搜索结果
 */
public class ProductServiceSearchBean {
    /**
     * Null until set; getList returns this list without copying.
     */
    private List<ListBean> list;
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ListBean {
        private String productName;
        private String profile;
        private String image; // 逗号分隔的图片地址
        private String saleTagImageUrl;
        /**
         * The target is held as a plain string; its form is not checked.
         */
        private String jumpUrl;
        /**
         * Primitive boolean, false when never set.
         */
        private boolean showTrial;
        /**
         * realPrice and marketPrice share the type PriceBean; neither is compared with or derived
         * from the other here.
         */
        private PriceBean realPrice;
        private PriceBean marketPrice;
        /**
         * Null until set; each entry pairs a tag with a value, both strings.
         */
        private List<PromotionListBean> promotionList;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        /**
         * Returns the raw string; for "a.png,b.png" that is both addresses in one string, and
         * splitting on commas is left to the caller.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSaleTagImageUrl() {
            return saleTagImageUrl;
        }

        public void setSaleTagImageUrl(String saleTagImageUrl) {
            this.saleTagImageUrl = saleTagImageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public boolean isShowTrial() {
            return showTrial;
        }

        public void setShowTrial(boolean showTrial) {
            this.showTrial = showTrial;
        }

        public PriceBean getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(PriceBean realPrice) {
            this.realPrice = realPrice;
        }

        public PriceBean getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(PriceBean marketPrice) {
            this.marketPrice = marketPrice;
        }

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        /**
         * Tag and value are independent strings; this class does not check that either is set.
         */
        public static class PromotionListBean {
            private String tag;
            private String value;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
