/*
 * Holds one integer address id through a getter and setter; an unset id reads 0.
 */
package com.qx.wz.qxwz.bean;

public class CreateAddressBean {
    private int adressId;

    public int getAdressId() {
        return adressId;
    }

    public void setAdressId(int adressId) {
        this.adressId = adressId;
    }
}
