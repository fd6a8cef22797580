/*
 * Lists the console's products, each ProductBean giving a service type, description, icon and an
 * instance count.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

/**
 * 控制台的产品列表
 */
public class ProductRpc {
    /**
     * Null until set; getProducts returns this same ArrayList.
     */
    private ArrayList<ProductBean> products;

    public ArrayList<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductBean> products) {
        this.products = products;
    }

    public static class ProductBean {
        private String serviceType;
        private String desc;
        /**
         * The icon is kept as a string; no image is loaded here.
         */
        private String icon;
        /**
         * Primitive int, so it reads 0 when never set; nothing here stops a negative value.
         */
        private int siCount; // 服务实例数

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSiCount() {
            return siCount;
        }

        public void setSiCount(int siCount) {
            this.siCount = siCount;
        }
    }
}
