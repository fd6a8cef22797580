/*
 * Network states posted as events, each carrying a distinct integer code.
 */
package com.qx.wz.receiver;

public enum NetType {
    None(1), Yes(2), Mobile(3), Wifi(4), Other(5);
    public int value;

    NetType(int value) {
        this.value = value;
    }


}
