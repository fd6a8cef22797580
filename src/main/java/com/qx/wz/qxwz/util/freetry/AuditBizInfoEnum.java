/*
 * Defines the fixed set of audit states, each pairing a lowercase code with a display name, and
 * offers a code-to-name map and a case-insensitive lookup from a code back to its constant.
 */
package com.qx.wz.qxwz.util.freetry;

import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public enum AuditBizInfoEnum {
    UNAUTH("unauth", "仅注册"),
    CHECKING("checking", "审核中"),
    APPROVE("approve", "审核通过"),
    REJECT("reject", "审核未通过"),
    INVALID("invalid", "已失效"),
    KUWU("kuwu", "库无");

    private String bizCode;

    private String bizName;

    private AuditBizInfoEnum(String bizCode, String bizName){
        this.bizCode = bizCode;
        this.bizName = bizName;
    }

    public String getBizCode() {
        return bizCode;
    }

    /**
     * Setters change the single shared constant, so a new code is what later getByCode and
     * getHashType calls see.
     */
    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public static HashMap<String,String> getHashType(){
        HashMap<String,String> map = new HashMap<>();
        for(AuditBizInfoEnum abie: AuditBizInfoEnum.values()){
            if(ObjectUtil.nonNull(abie)){
                map.put(abie.getBizCode(), abie.getBizName());
            }
        }
        return map;
    }

    /**
     * Scans constants in declaration order and compares ignoring case, so "Approve" yields
     * APPROVE, while an unknown or null code gives null.
     */
    public static AuditBizInfoEnum getByCode(String bizCode){
        for(AuditBizInfoEnum abie: AuditBizInfoEnum.values()){
            if(abie.getBizCode().equalsIgnoreCase(bizCode)){
                return abie;
            }
        }
        return null;
    }
}
