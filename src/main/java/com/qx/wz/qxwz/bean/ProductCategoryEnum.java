/*
 * Maps four category code strings to a display label and an Integer sort number.
 */
package com.qx.wz.qxwz.bean;

public enum ProductCategoryEnum {

    ENTITY("category$entity", "实物", 2),
    VIRTUAL("category$virtual", "服务", 1),
    MIXTURE("category$mixture", "组合商品",3),
    PACKAGE("category$package", "套装",4);

    private String code;
    private String desc;
    private Integer sort;

    ProductCategoryEnum(String code, String desc, Integer sort) {
        this.code = code;
        this.desc = desc;
        this.sort = sort;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * 根据code查找，区分大小写
     */
    public static ProductCategoryEnum getByCode(String code) {
        // Returns null for a null code and for any code that matches no constant exactly;
        // category$Entity, for example, yields null, not ENTITY, so callers must handle null.
        if (code == null) return null;
        for (ProductCategoryEnum pce : values()) {
            if (pce.getCode().equals(code)){
                return pce;
            }
        }
        return null;
    }
}
