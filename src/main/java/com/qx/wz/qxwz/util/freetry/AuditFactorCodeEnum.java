/*
 * Lists the two audit factor sources as code/name pairs, with a map builder and a case-insensitive
 * lookup that mirror the audit state enum in the same package.
 */
package com.qx.wz.qxwz.util.freetry;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum AuditFactorCodeEnum {
    GZT("gzt", "国政通"),
    ALIPAY("alipay", "支付宝关联");

    private String factorCode;

    private String factorName;

    private AuditFactorCodeEnum(String factorCode, String factorName){
        this.factorCode = factorCode;
        this.factorName = factorName;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    /**
     * Builds a fresh map on each call, with one entry per constant since the codes differ, so
     * callers may modify it without touching the enum.
     */
    public static HashMap<String,String> getHashType(){
        HashMap<String,String> map = new HashMap<>();
        for(AuditFactorCodeEnum afce:AuditFactorCodeEnum.values()){
            if(ObjectUtil.nonNull(afce)){
                map.put(afce.getFactorCode(), afce.getFactorName());
            }
        }
        return map;
    }

    /**
     * Returns null rather than throwing when nothing matches, so "GZT" finds GZT but "gzt2" gives
     * null.
     */
    public static AuditFactorCodeEnum getByCode(String factorCode){
        for(AuditFactorCodeEnum afce: AuditFactorCodeEnum.values()){
            if(afce.getFactorCode().equalsIgnoreCase(factorCode)){
                return afce;
            }
        }
        return null;
    }
}
