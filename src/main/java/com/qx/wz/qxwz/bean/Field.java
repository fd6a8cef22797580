/*
 * Pairs a display title and a parameter key with a value of any type, and provides ValueBean for
 * attachment details; the only behaviour is storing and returning what was given.
 */
package com.qx.wz.qxwz.bean;

/**
 * 创建工单时提交的一项：field 为标题，key 为参数名，value 为字符串或附件列表
 */
public class Field {
    private String field;
    private String key;
    /**
     * Declared as Object, so a reader must check the runtime type with instanceof before casting;
     * a wrong cast fails with ClassCastException at the reader, not here.
     */
    private Object value;

    /**
     * Leaves all three fields null, for code that fills the object through setters.
     */
    public Field() {
    }

    public Field(String field, String key, Object value) {
        this.field = field;
        this.key = key;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * 上传的附件
     */
    public static class ValueBean {
        private String attachSource;
        /**
         * Size is a string, so any numeric comparison needs parsing first.
         */
        private String attachSize;
        private String attachUrl;
        private String attachName;
        private String attachType;

        /**
         * The only constructor takes all five strings in the order source, size, url, name, type;
         * since all are strings, swapping two arguments still compiles.
         */
        public ValueBean(String attachSource, String attachSize, String attachUrl, String attachName, String attachType) {
            this.attachSource = attachSource;
            this.attachSize = attachSize;
            this.attachUrl = attachUrl;
            this.attachName = attachName;
            this.attachType = attachType;
        }

        public String getAttachSource() {
            return attachSource;
        }

        public void setAttachSource(String attachSource) {
            this.attachSource = attachSource;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public void setAttachSize(String attachSize) {
            this.attachSize = attachSize;
        }

        public String getAttachUrl() {
            return attachUrl;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }
    }
}
