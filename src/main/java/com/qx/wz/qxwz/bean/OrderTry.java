/*
 * Holds the trial details for one goods item as plain fields. Each field has a getter and most
 * have a setter, and nothing links one field to another. Three booleans record whether company
 * auth, personal auth and registration are already obtained, and description strings named for the
 * same themes sit beside them. The try fields carry a count, its units and several texts. Values
 * are read and written field by field, so no call order matters; unset ints and booleans stay 0
 * and false, and unset references stay null.
 */
package com.qx.wz.qxwz.bean;

/**
 * 试用信息
 */
public class OrderTry {

    /**
     * Kept as an int that reads 0 when never set, so an id of 0 looks the same as a missing one.
     */
    private int goodsId;
    /**
     * The three hasObtain flags default to false, so an object whose flags were never filled
     * reports none of them as obtained.
     */
    private boolean hasObtainCompanyAuth;
    private boolean hasObtainPersonalAuth;
    private boolean hasObtainRegist;
    private String personalAuthDesc;
    private String companyAuthDesc;
    private String productCode;
    private int productId;
    private String productInstruction;
    private String productName;
    private String registDesc;
    private String tryDesc;
    /**
     * The count is a bare int, while tryNumDesc and tryNumUnit are stored apart from it; no code
     * here derives one from another, so each must be set on its own.
     */
    private int tryNum;
    private String tryNumDesc;
    private String tryTimeDesc;
    /**
     * Defaults to false, and no method here computes it from the three hasObtain flags, so it is
     * independent of them.
     */
    private boolean hasRight;
    private String tryExpirePrompt;
    private String trySubmitAlert;
    /**
     * Stays null until setRemainSeconds is called; toString prints it through its own toString, or
     * as the text null when unset.
     */
    private RemainSeconds remainSeconds;
    private String skuAttributes;
    private String tryTimeUnit;
    private String tryNumUnit;
    /** Product page (H5) and the specs shown in the order detail part. */
    private String productUrl;
    /**
     * Like productUrl, these three strings have getters but no setters in this class. Only code
     * that writes the private fields directly, such as a reflection-based deserializer, can fill
     * them; otherwise they read null.
     */
    private String coverRange;
    private String broadcastFormat;
    private String broadcastFrequency;

    public String getProductUrl() {
        return productUrl;
    }

    public String getCoverRange() {
        return coverRange;
    }

    public String getBroadcastFormat() {
        return broadcastFormat;
    }

    public String getBroadcastFrequency() {
        return broadcastFrequency;
    }

    public String getCompanyAuthDesc() {
        return companyAuthDesc;
    }

    public void setCompanyAuthDesc(String companyAuthDesc) {
        this.companyAuthDesc = companyAuthDesc;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Bean introspection reads this is-prefixed getter as the property hasObtainCompanyAuth, so
     * renaming the field or the getter changes that property name.
     */
    public boolean isHasObtainCompanyAuth() {
        return hasObtainCompanyAuth;
    }

    public void setHasObtainCompanyAuth(boolean hasObtainCompanyAuth) {
        this.hasObtainCompanyAuth = hasObtainCompanyAuth;
    }

    public boolean isHasObtainPersonalAuth() {
        return hasObtainPersonalAuth;
    }

    public void setHasObtainPersonalAuth(boolean hasObtainPersonalAuth) {
        this.hasObtainPersonalAuth = hasObtainPersonalAuth;
    }

    public boolean isHasObtainRegist() {
        return hasObtainRegist;
    }

    public void setHasObtainRegist(boolean hasObtainRegist) {
        this.hasObtainRegist = hasObtainRegist;
    }

    public String getPersonalAuthDesc() {
        return personalAuthDesc;
    }

    public void setPersonalAuthDesc(String personalAuthDesc) {
        this.personalAuthDesc = personalAuthDesc;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductInstruction() {
        return productInstruction;
    }

    public void setProductInstruction(String productInstruction) {
        this.productInstruction = productInstruction;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRegistDesc() {
        return registDesc;
    }

    public void setRegistDesc(String registDesc) {
        this.registDesc = registDesc;
    }

    public String getTryDesc() {
        return tryDesc;
    }

    public void setTryDesc(String tryDesc) {
        this.tryDesc = tryDesc;
    }

    public int getTryNum() {
        return tryNum;
    }

    public void setTryNum(int tryNum) {
        this.tryNum = tryNum;
    }

    public String getTryNumDesc() {
        return tryNumDesc;
    }

    public void setTryNumDesc(String tryNumDesc) {
        this.tryNumDesc = tryNumDesc;
    }

    public String getTryTimeDesc() {
        return tryTimeDesc;
    }

    public void setTryTimeDesc(String tryTimeDesc) {
        this.tryTimeDesc = tryTimeDesc;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    public String getTryExpirePrompt() {
        return tryExpirePrompt;
    }

    public void setTryExpirePrompt(String tryExpirePrompt) {
        this.tryExpirePrompt = tryExpirePrompt;
    }

    public String getTrySubmitAlert() {
        return trySubmitAlert;
    }

    public void setTrySubmitAlert(String trySubmitAlert) {
        this.trySubmitAlert = trySubmitAlert;
    }

    public RemainSeconds getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(RemainSeconds remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public String getSkuAttributes() {
        return skuAttributes;
    }

    public void setSkuAttributes(String skuAttributes) {
        this.skuAttributes = skuAttributes;
    }

    public String getTryTimeUnit() {
        return tryTimeUnit;
    }

    public void setTryTimeUnit(String tryTimeUnit) {
        this.tryTimeUnit = tryTimeUnit;
    }

    public String getTryNumUnit() {
        return tryNumUnit;
    }

    public void setTryNumUnit(String tryNumUnit) {
        this.tryNumUnit = tryNumUnit;
    }

    @Override
    public String toString() {
        // Builds one line that begins OrderTry{, then lists comma-separated name=value pairs, with
        // string values in single quotes. The unit fields, productUrl and the three spec strings
        // are left out, so any field that should appear must be added here by hand.
        return "OrderTry{" +
                ", goodsId=" + goodsId +
                ", hasObtainCompanyAuth=" + hasObtainCompanyAuth +
                ", hasObtainPersonalAuth=" + hasObtainPersonalAuth +
                ", hasObtainRegist=" + hasObtainRegist +
                ", hasRight=" + hasRight +
                ", personalAuthDesc='" + personalAuthDesc + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productId=" + productId +
                ", productInstruction='" + productInstruction + '\'' +
                ", productName='" + productName + '\'' +
                ", skuAttributes='" + skuAttributes + '\'' +
                ", registDesc='" + registDesc + '\'' +
                ", tryDesc='" + tryDesc + '\'' +
                ", tryNum=" + tryNum +
                ", tryNumDesc='" + tryNumDesc + '\'' +
                ", tryTimeDesc='" + tryTimeDesc + '\'' +
                ", tryExpirePrompt='" + tryExpirePrompt + '\'' +
                ", trySubmitAlert='" + trySubmitAlert + '\'' +
                ", remainSeconds=" + remainSeconds +
                '}';
    }

}
