/*
 * Describes one duration option by a type and a name. The allowed values are packed into one
 * string, which this class never splits.
 */
package com.qx.wz.qxwz.bean;

/**
 * 界面用的购买时长选项
 */
public class TimeModel {
    private String type;
    private String name;
    private String values; // 逗号分隔的可选值

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
