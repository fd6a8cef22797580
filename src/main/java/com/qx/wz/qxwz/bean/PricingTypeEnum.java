/*
 * Lists four time-based pricing types. Each has a code string, a buy-type label, a short unit and
 * a longer unit text, for example 季 and 个季度 for the season entry.
 */
package com.qx.wz.qxwz.bean;

/**
 * 商品的定价方式
 */
public enum PricingTypeEnum {

    PRICINGTYPE_YEAR("pricingType$time$year", "按年", "年","年"),
    PRICINGTYPE_SEASON("pricingType$time$season", "按季", "季","个季度"),
    PRICINGTYPE_MONTH("pricingType$time$month", "按月", "月","个月"),
    PRICINGTYPE_DAY("pricingType$time$day", "按日", "天","天");

    private String pricingType;
    private String buyType;
    private String unit;
    private String unitDes;

    PricingTypeEnum(String pricingType, String buyType, String unit, String unitDes) {
        this.pricingType = pricingType;
        this.buyType = buyType;
        this.unit = unit;
        this.unitDes = unitDes;
    }

    public String getPricingType() {
        return pricingType;
    }

    /**
     * An enum constant is one shared instance for the whole process, so any setter called here
     * changes what every later reader of that constant sees.
     */
    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitDes() {
        return unitDes;
    }

    public void setUnitDes(String unitDes) {
        this.unitDes = unitDes;
    }
}
