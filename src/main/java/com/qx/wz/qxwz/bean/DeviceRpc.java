/*
 * Pairs one brand name with a list of its model names as Strings; the list may be null or empty,
 * and duplicates are not removed.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 终端品牌及其型号
 */
public class DeviceRpc {
    private String brand;
    private List<String> devices;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getDevices() {
        return devices;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }
}
