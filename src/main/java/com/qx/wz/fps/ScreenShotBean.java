/*
 * Holds the record of one saved screenshot: where the image was written, which class it came from,
 * when, the frame time, and a stack trace. It is Parcelable so it can cross process or component
 * boundaries. writeToParcel and the Parcel constructor must keep the same field order, and
 * toString prints each field on its own line.
 */
package com.qx.wz.fps;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenShotBean implements Parcelable {
    private String picPath; // 截屏图片完整路径
    /**
     * File name only, such as MainActivity.jpg; picPath is this name joined onto its folder.
     */
    private String picName;
    private String className;   // 该类的名字
    /**
     * Wall-clock milliseconds at capture; ScreenShotManager fills it from
     * System.currentTimeMillis.
     */
    private long time;
    /**
     * The frame timestamp in nanoseconds that was passed to ScreenShotManager when the capture was
     * requested.
     */
    private long frameTimeNanos;
    /**
     * One StackTraceElement per line, taken on the thread that ran the save.
     */
    private String stackTrace;

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getFrameTimeNanos() {
        return frameTimeNanos;
    }

    public void setFrameTimeNanos(long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picPath);
        dest.writeString(this.picName);
        dest.writeString(this.className);
        dest.writeLong(this.time);
        dest.writeLong(this.frameTimeNanos);
        dest.writeString(this.stackTrace);
    }

    public ScreenShotBean() {
    }

    /**
     * Reads the values back in writeToParcel's order. A mismatch would put values into the wrong
     * fields, or make a string read consume long data.
     */
    protected ScreenShotBean(Parcel in) {
        this.picPath = in.readString();
        this.picName = in.readString();
        this.className = in.readString();
        this.time = in.readLong();
        this.frameTimeNanos = in.readLong();
        this.stackTrace = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<ScreenShotBean> CREATOR = new Parcelable.Creator<ScreenShotBean>() {
        @Override
        public ScreenShotBean createFromParcel(Parcel source) {
            return new ScreenShotBean(source);
        }

        @Override
        public ScreenShotBean[] newArray(int size) {
            return new ScreenShotBean[size];
        }
    };

    @Override
    public String toString() {
        // Null fields print as "null" because StringBuilder.append accepts null references.
        StringBuilder sb = new StringBuilder();
        sb.append("picPath= ").append(picPath).append("\n");
        sb.append("picName= ").append(picName).append("\n");
        sb.append("className= ").append(className).append("\n");
        sb.append("time= ").append(time).append("\n");
        sb.append("frameTimeNanos= ").append(frameTimeNanos).append("\n");
        sb.append("stackTrace= ").append(stackTrace).append("\n");
        return sb.toString();
    }
}
