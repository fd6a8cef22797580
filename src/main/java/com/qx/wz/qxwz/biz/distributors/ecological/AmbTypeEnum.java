/*
 * Maps the amb codes 0, 1 and 2 to the amb type string that list items carry and to a description.
 * The view matches an item's type string against AMB_PARTNER and AMB_DISTRIBUTORS, ignoring case,
 * and getByCode turns a code back into its constant.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

public enum AmbTypeEnum {
    AMB_NULL(0, "", ""),
    AMB_PARTNER(1, "ambassador", "partner"),
    AMB_DISTRIBUTORS(2, "enAmbassador", "distributors");

    private int code;
    private String ambType;
    private String desc;

    AmbTypeEnum(int code, String ambType, String desc) {
        this.code = code;
        this.ambType = ambType;
        this.desc = desc;
    }

    public String getAmbType() {
        return ambType;
    }

    public void setAmbType(String ambType) {
        this.ambType = ambType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Scans values() in order and returns the first constant with a matching code, or null for an
     * unknown code such as 3.
     */
    public static AmbTypeEnum getByCode(int code) {
        AmbTypeEnum[] es = values();

        for (AmbTypeEnum e : es) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return null;
    }
}
