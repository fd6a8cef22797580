/*
 * Holds one offer's label, short description and detail text for display. It has the same three
 * fields as the nested GoodsFavorableListBean types but is a separate class, so values must be
 * copied field by field.
 */
package com.qx.wz.qxwz.bean;

/**
 * 界面展示用的一条优惠信息
 */
public class PromotionModel {
    private String label;
    private String desc;
    private String detail;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
