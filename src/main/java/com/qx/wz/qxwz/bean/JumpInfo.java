/*
 * Describes a navigation target as a path plus an ordered list of key/value entries, and can
 * travel either as a Parcelable or through Java serialization. The outer class writes jumpPath and
 * then the whole params list, and rebuilding it reads them back in that order. Each JumpEntry in
 * the list is written and read through its own pair of Parcel methods. Both classes define
 * toString, so a logged JumpInfo also shows every entry.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JumpInfo implements Parcelable, Serializable {
    public String jumpPath;
    public List<JumpEntry> params;

    public JumpInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jumpPath);
        // writeList writes a size and then each element; a JumpEntry element goes in as a
        // Parcelable, because writeValue checks for Parcelable before Serializable.
        dest.writeList(this.params);
    }

    protected JumpInfo(Parcel in) {
        this.jumpPath = in.readString();
        // readList appends into the list it is given rather than creating one, so the list must
        // exist first.
        this.params = new ArrayList<JumpEntry>();
        in.readList(this.params, JumpEntry.class.getClassLoader());
    }

    public static final Parcelable.Creator<JumpInfo> CREATOR = new Parcelable.Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel source) {
            return new JumpInfo(source);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    @Override
    public String toString() {
        // For example, path "a" with one entry k=v prints as JumpInfo{jumpPath='a',
        // params=[JumpEntry{key='k', value='v'}]}.
        return "JumpInfo{" +
                "jumpPath='" + jumpPath + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * One key/value pair; both strings are written and read in the same order, key first.
     */
    public static class JumpEntry implements Parcelable, Serializable {
        public String key;
        public String value;

        public JumpEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        protected JumpEntry(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<JumpEntry> CREATOR = new Parcelable.Creator<JumpEntry>() {
            @Override
            public JumpEntry createFromParcel(Parcel source) {
                return new JumpEntry(source);
            }

            @Override
            public JumpEntry[] newArray(int size) {
                return new JumpEntry[size];
            }
        };

        @Override
        public String toString() {
            return "JumpEntry{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
