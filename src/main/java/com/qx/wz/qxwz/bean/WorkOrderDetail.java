/*
 * Holds one work order's details. The top level has a number, a time, an integer status, a service
 * type and an upload-limit flag. It also holds lists of memos, generic field/value rows and
 * contact field/value rows, plus an attachment container. The nested types are static plain
 * holders; FieldsBean and ContactInfoBean have identical shapes but are separate types. Nothing is
 * derived or validated, and the lists are stored and returned by reference.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 工单详情
 */
public class WorkOrderDetail {
    private String workOrderNo;
    private String workOrderTime;
    /**
     * The status is an int that defaults to 0 when absent; this class attaches no meaning to its
     * values.
     */
    private int workOrderStatus;
    private String serviceType;
    private boolean uploadMaxRight; // 附件是否已达上传上限
    /**
     * Each list stays null if it is never set, so readers must check for null before iterating.
     */
    private List<MemosBean> memos;
    private List<FieldsBean> fields;
    private List<ContactInfoBean> contactInfo;
    /**
     * Attachments sit one level deeper than the other lists, inside AttachBean's value list.
     */
    private AttachBean attach;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getWorkOrderTime() {
        return workOrderTime;
    }

    public void setWorkOrderTime(String workOrderTime) {
        this.workOrderTime = workOrderTime;
    }

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(int workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isUploadMaxRight() {
        return uploadMaxRight;
    }

    public void setUploadMaxRight(boolean uploadMaxRight) {
        this.uploadMaxRight = uploadMaxRight;
    }

    public List<MemosBean> getMemos() {
        return memos;
    }

    public void setMemos(List<MemosBean> memos) {
        this.memos = memos;
    }

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public List<ContactInfoBean> getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(List<ContactInfoBean> contactInfo) {
        this.contactInfo = contactInfo;
    }

    public AttachBean getAttach() {
        return attach;
    }

    public void setAttach(AttachBean attach) {
        this.attach = attach;
    }

    /**
     * One memo: its text and a creation time string kept unparsed.
     */
    public static class MemosBean {
        private String content;
        private String gmtCreate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }

    /**
     * One name/value row; rows keep whatever order the list was given.
     */
    public static class FieldsBean {
        private String field;
        private String value;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same field/value shape as FieldsBean but a distinct type, so the two lists cannot be mixed
     * up at compile time.
     */
    public static class ContactInfoBean {
        private String field;
        private String value;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Wraps the attachment list in an object with a single value array instead of holding the list
     * directly, matching a nested JSON shape.
     */
    public static class AttachBean {
        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /**
         * One attachment: a display name, a URL and a source string.
         */
        public static class ValueBean {
            private String attachName;
            private String attachUrl;
            private String attachSource; // 附件类型，区分大文件与图片

            public String getAttachName() {
                return attachName;
            }

            public void setAttachName(String attachName) {
                this.attachName = attachName;
            }

            public String getAttachUrl() {
                return attachUrl;
            }

            public void setAttachUrl(String attachUrl) {
                this.attachUrl = attachUrl;
            }

            public String getAttachSource() {
                return attachSource;
            }

            public void setAttachSource(String attachSource) {
                this.attachSource = attachSource;
            }
        }
    }
}
