/*
 * Holds a contact name, mobile number and email as plain strings; each is null until set and no
 * format is checked.
 */
package com.qx.wz.qxwz.bean;

/**
 * 工单联系人默认信息
 */
public class MemberInfo {
    private String contactName;
    private String mobile;
    private String email;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
