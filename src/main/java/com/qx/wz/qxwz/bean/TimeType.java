/*
 * Maps pricing time-unit keys to display names for day, month and year. Each unit appears twice,
 * once under a short key and once under a prefixed key, and both give the same name.
 */
package com.qx.wz.qxwz.bean;

public enum TimeType {

    /**
     * 天
     */
    DAY("day", "天"),
    DAY2("pricingType$time$day", "天"),
    /**
     * 月
     */
    MONTH("month", "月"),
    MONTH2("pricingType$time$month", "月"),

    /**
     * 年
     */
    YEAR("year", "年"),
    YEAR2("pricingType$time$year", "年");


    private String _value;
    private String _name;

    TimeType(String value, String name) {
        this._value = value;
        this._name = name;
    }


    /**
     * Scans the constants in declaration order and returns the first match's name, or "" when none
     * matches; e.g. "month" and "pricingType$time$month" both yield 月.
     */
    public static String getTypeName(String value) {
        for (TimeType type : TimeType.values()) {
            if (type.get_value().equals(value)) {
                return type.get_name();
            }
        }

        return "";
    }

    public String get_value() {
        return _value;
    }

    /**
     * Enum constants are shared, so this changes the value that every later getTypeName lookup
     * compares against.
     */
    public void set_value(String _value) {
        this._value = _value;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }
}
