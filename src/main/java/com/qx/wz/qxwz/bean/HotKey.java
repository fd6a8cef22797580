/*
 * Keeps the hot search words as an ArrayList that is null until set and returned by reference.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

/**
 * 搜索热词
 */
public class HotKey {
    private ArrayList<String> hotKeys;

    public ArrayList<String> getHotKeys() {
        return hotKeys;
    }

    public void setHotKeys(ArrayList<String> hotKeys) {
        this.hotKeys = hotKeys;
    }
}
