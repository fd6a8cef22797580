/*
 * Wraps one ArrayList of strings; the getter returns the stored list itself, so changes made
 * through it alter this bean.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

public class AssociativeKey {

    /**
     * associativeKeys : ["关联关键词1","关联关键词2"]
     */

    private ArrayList<String> associativeKeys;

    public ArrayList<String> getAssociativeKeys() {
        return associativeKeys;
    }

    public void setAssociativeKeys(ArrayList<String> associativeKeys) {
        this.associativeKeys = associativeKeys;
    }
}
