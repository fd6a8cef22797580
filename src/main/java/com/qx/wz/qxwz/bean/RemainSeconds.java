/*
 * Pairs a prefix string with a count of seconds, held as a long so it can exceed the int range.
 */
package com.qx.wz.qxwz.bean;

public class RemainSeconds {

    private String prefix;
    private long seconds;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }
}
