/*
 * Holds one address record (contact, phone, area codes, detail text, default flag) and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order and with the same types. CREATOR rebuilds instances through
 * that constructor, and plain getters and setters cover everything else.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListBean implements Parcelable {

    private int addressCode;
    private String addressDetail;
    private String addressId;
    private String areaCode;
    private String areaDesc;
    private boolean defaultAddress;
    private String linkman;
    private String phone;
    private List<String> areaCodeStack;

    public int getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(int addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getAreaCodeStack() {
        return areaCodeStack;
    }

    public void setAreaCodeStack(List<String> areaCodeStack) {
        this.areaCodeStack = areaCodeStack;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addressCode);
        dest.writeString(this.addressDetail);
        dest.writeString(this.addressId);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaDesc);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.linkman);
        dest.writeString(this.phone);
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // a null stack survives the round trip.
        dest.writeStringList(this.areaCodeStack);
    }

    public AddressListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read and corrupts the rest of the object.
     */
    protected AddressListBean(Parcel in) {
        this.addressCode = in.readInt();
        this.addressDetail = in.readString();
        this.addressId = in.readString();
        this.areaCode = in.readString();
        this.areaDesc = in.readString();
        this.defaultAddress = in.readByte() != 0;
        this.linkman = in.readString();
        this.phone = in.readString();
        // Always produces a new ArrayList, whatever List implementation was set before writing.
        this.areaCodeStack = in.createStringArrayList();
    }

    /**
     * Android finds this field by its name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
