/*
 * Groups the choice lists for the ticket form: question types, aGnssType entries, terminal
 * devices, network operators, network types and device chips. Each list holds its own nested
 * class, yet all six classes carry the same pair of strings, so a helper written for one cannot
 * take another without a conversion. The class only stores and returns the lists; it does not
 * fill, sort or check them.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 创建工单的各项可选值（desc 为展示文字，value 为提交的值）
 */
public class FindNowRpc {
    private List<QuestionTypeBean> questionType;
    /**
     * The field name starts with a lowercase a, while getAGnssType and setAGnssType give the
     * JavaBeans property name AGnssType, because that rule leaves a name starting with two
     * capitals unchanged; mapping by field and mapping by accessor therefore use different names.
     */
    private List<AGnssTypeBean> aGnssType;
    private List<TerminalDeviceBean> terminalDevice;
    private List<NetworkOperatorsBean> networkOperators;
    private List<NetworkTypeBean> networkType;
    private List<DeviceChipBean> deviceChip;

    /**
     * Each getter returns the stored list itself, null until its setter runs, so a caller that
     * iterates must check for null; an empty list and a missing one are different states here.
     */
    public List<QuestionTypeBean> getQuestionType() {
        return questionType;
    }

    public void setQuestionType(List<QuestionTypeBean> questionType) {
        this.questionType = questionType;
    }

    public List<AGnssTypeBean> getAGnssType() {
        return aGnssType;
    }

    public void setAGnssType(List<AGnssTypeBean> aGnssType) {
        this.aGnssType = aGnssType;
    }

    public List<TerminalDeviceBean> getTerminalDevice() {
        return terminalDevice;
    }

    public void setTerminalDevice(List<TerminalDeviceBean> terminalDevice) {
        this.terminalDevice = terminalDevice;
    }

    public List<NetworkOperatorsBean> getNetworkOperators() {
        return networkOperators;
    }

    public void setNetworkOperators(List<NetworkOperatorsBean> networkOperators) {
        this.networkOperators = networkOperators;
    }

    public List<NetworkTypeBean> getNetworkType() {
        return networkType;
    }

    public void setNetworkType(List<NetworkTypeBean> networkType) {
        this.networkType = networkType;
    }

    public List<DeviceChipBean> getDeviceChip() {
        return deviceChip;
    }

    public void setDeviceChip(List<DeviceChipBean> deviceChip) {
        this.deviceChip = deviceChip;
    }

    /**
     * The two strings are independent; nothing links or checks them, so a list may hold duplicate
     * values and a lookup by value finds whichever match the caller reaches first.
     */
    public static class QuestionTypeBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same two-string shape as QuestionTypeBean but a distinct type, so a List of it is not
     * assignable to List<QuestionTypeBean>.
     */
    public static class AGnssTypeBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class TerminalDeviceBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class NetworkOperatorsBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class NetworkTypeBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Like the other five entry classes, it stores desc and value as given, with no default or
     * validation.
     */
    public static class DeviceChipBean {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
