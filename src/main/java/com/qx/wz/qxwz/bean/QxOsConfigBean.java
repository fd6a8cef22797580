/*
 * Holds a list of osconfigs strings, null until set, with a plain getter and setter.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

public class QxOsConfigBean {

    private List<String> osconfigs;

    public List<String> getOsconfigs() {
        return osconfigs;
    }

    public void setOsconfigs(List<String> osconfigs) {
        this.osconfigs = osconfigs;
    }
}
