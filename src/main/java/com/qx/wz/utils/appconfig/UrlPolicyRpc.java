/*
 * Carries one URL policy: a number and name, base, H5 and console URLs, and preset and selected
 * flags, with a getter and setter for each. It implements Parcelable so instances can be written
 * to a Parcel and rebuilt; writeToParcel and the Parcel constructor must visit the fields in the
 * same order, and CREATOR is how the platform reaches that constructor.
 */
package com.qx.wz.utils.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlPolicyRpc implements Parcelable {
    private boolean isSelect;
    private int policyNum;
    private String policyName;
    private String baseUrl;
    private String h5Url;
    private String consoleUrl;
    private boolean isPreset;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(int policyNum) {
        this.policyNum = policyNum;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setPreset(boolean preset) {
        isPreset = preset;
    }

    public String getConsoleUrl() {
        return consoleUrl;
    }

    public void setConsoleUrl(String consoleUrl) {
        this.consoleUrl = consoleUrl;
    }

    public UrlPolicyRpc(){

    }

    /**
     * The platform looks up this static field by name to rebuild objects, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<UrlPolicyRpc> CREATOR = new Creator<UrlPolicyRpc>() {
        @Override
        public UrlPolicyRpc createFromParcel(Parcel in) {
            return new UrlPolicyRpc(in);
        }

        @Override
        public UrlPolicyRpc[] newArray(int size) {
            return new UrlPolicyRpc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is one int, four strings, then two flag bytes; adding or moving a field here
        // without the same change in the constructor shifts every later read.
        dest.writeInt(policyNum);
        dest.writeString(policyName);
        dest.writeString(baseUrl);
        dest.writeString(h5Url);
        dest.writeString(consoleUrl);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isPreset ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    protected UrlPolicyRpc(Parcel in) {
        this.policyNum = in.readInt();
        this.policyName = in.readString();
        this.baseUrl = in.readString();
        this.h5Url = in.readString();
        this.consoleUrl = in.readString();
        // Any nonzero byte reads back as true.
        this.isPreset = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
    }
}
