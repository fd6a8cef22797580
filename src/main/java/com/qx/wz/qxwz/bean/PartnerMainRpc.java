/*
 * Plain data holder of seven fields, each with a getter and a setter and no logic between them, so
 * values read back exactly as they were set.
 */
package com.qx.wz.qxwz.bean;

/**
 * PCF 首页获取我的账户信息、AMB账户状态、审批结果返回的信息
 */
public class PartnerMainRpc {

    /**
     * ambAccountStatus : 10300
     * amsStatusDesc : 认证失败，请重试
     * amsLevel : 普通分销商
     * helpDoc : /pcf/document/56
     * auditDays : 0
     */

    private int ambAccountStatus;
    /**
     * The status text is stored apart from the numeric ambAccountStatus, and nothing here derives
     * one from the other, so both must be set for them to agree.
     */
    private String amsStatusDesc;
    private String avatarUrl;
    private String amsLevel;
    private String helpDoc;
    private String mobile;
    /**
     * A long that reads 0 when unset, the same value as the sample in the field notes, so an unset
     * object cannot be told from a real zero.
     */
    private long auditDays;

    public int getAmbAccountStatus() {
        return ambAccountStatus;
    }

    public void setAmbAccountStatus(int ambAccountStatus) {
        this.ambAccountStatus = ambAccountStatus;
    }

    public long getAuditDays() {
        return auditDays;
    }

    public void setAuditDays(long auditDays) {
        this.auditDays = auditDays;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAmsLevel() {
        return amsLevel;
    }

    public void setAmsLevel(String amsLevel) {
        this.amsLevel = amsLevel;
    }

    public String getAmsStatusDesc() {
        return amsStatusDesc;
    }

    public void setAmsStatusDesc(String amsStatusDesc) {
        this.amsStatusDesc = amsStatusDesc;
    }

    public String getHelpDoc() {
        return helpDoc;
    }

    public void setHelpDoc(String helpDoc) {
        this.helpDoc = helpDoc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
