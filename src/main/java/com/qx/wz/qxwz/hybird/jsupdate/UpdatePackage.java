/*
 * Holds the metadata of one update package as plain fields with getters and setters, and lets
 * Android carry it between components as a Parcelable by writing each field to a Parcel and
 * reading the fields back in the same order.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdatePackage implements Parcelable {
    private String appVersion;
    private String packageHash;
    private String deploymentKey;

    private boolean failedInstall;
    private String downloadUrl;
    private String description;
    private String label;
    /**
     * Stored as an int, so the size can be at most Integer.MAX_VALUE.
     */
    private int packageSize;
    private boolean isPending;
    private boolean isMandatory;

    /**
     * Kept as text rather than a number, in the same form as the binaryModifiedTime value that the
     * update manager writes into package JSON.
     */
    private String binaryModifiedTime;
    private String bundlePath;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPackageHash() {
        return packageHash;
    }

    public void setPackageHash(String packageHash) {
        this.packageHash = packageHash;
    }

    public String getDeploymentKey() {
        return deploymentKey;
    }

    public void setDeploymentKey(String deploymentKey) {
        this.deploymentKey = deploymentKey;
    }

    public boolean isFailedInstall() {
        return failedInstall;
    }

    public void setFailedInstall(boolean failedInstall) {
        this.failedInstall = failedInstall;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public boolean isIsPending() {
        return isPending;
    }

    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
    }

    public boolean isIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getBinaryModifiedTime() {
        return binaryModifiedTime;
    }

    public void setBinaryModifiedTime(String binaryModifiedTime) {
        this.binaryModifiedTime = binaryModifiedTime;
    }

    public String getBundlePath() {
        return bundlePath;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor must read the same
        // fields in exactly this order, or values shift into the wrong fields.
        dest.writeString(this.appVersion);
        dest.writeString(this.packageHash);
        dest.writeString(this.deploymentKey);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because this path uses
        // writeByte.
        dest.writeByte(this.failedInstall ? (byte) 1 : (byte) 0);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.description);
        dest.writeString(this.label);
        dest.writeInt(this.packageSize);
        dest.writeByte(this.isPending ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMandatory ? (byte) 1 : (byte) 0);
        dest.writeString(this.binaryModifiedTime);
        dest.writeString(this.bundlePath);
    }

    public UpdatePackage() {
    }

    /**
     * Rebuilds an instance by reading the fields back in the order writeToParcel wrote them; any
     * nonzero byte reads as true.
     */
    protected UpdatePackage(Parcel in) {
        this.appVersion = in.readString();
        this.packageHash = in.readString();
        this.deploymentKey = in.readString();
        this.failedInstall = in.readByte() != 0;
        this.downloadUrl = in.readString();
        this.description = in.readString();
        this.label = in.readString();
        this.packageSize = in.readInt();
        this.isPending = in.readByte() != 0;
        this.isMandatory = in.readByte() != 0;
        this.binaryModifiedTime = in.readString();
        this.bundlePath = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name and uses it to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Parcelable.Creator<UpdatePackage> CREATOR = new Parcelable.Creator<UpdatePackage>() {
        @Override
        public UpdatePackage createFromParcel(Parcel source) {
            return new UpdatePackage(source);
        }

        @Override
        public UpdatePackage[] newArray(int size) {
            return new UpdatePackage[size];
        }
    };
}
