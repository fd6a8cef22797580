/*
 * Holds one route entry and carries it across a Parcel, for example in an Intent extra, together
 * with its list of Param entries. Parcel data has no field names, so writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order and with the same types. A
 * field added to one must be added to the other at the same position. Param follows the same
 * pattern on its own. RouteDoc writes its parameters with writeTypedList and reads them back
 * through Param.CREATOR.
 */
package com.qx.wz.lab.router;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One documented route of the generated route list (ARouter RouteDoc JSON): path, group,
 * description, target class, type ("activity", "provider", …), extras mark and parameters.
 */
public class RouteDoc implements Parcelable {

    private String group;
    private String path;
    private String description;
    private String prototype;
    private String className;
    private String type;
    private int mark;
    private List<Param> params;

    public RouteDoc() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, the mark int, then the typed
     * Param list.
     */
    protected RouteDoc(Parcel in) {
        group = in.readString();
        path = in.readString();
        description = in.readString();
        prototype = in.readString();
        className = in.readString();
        type = in.readString();
        mark = in.readInt();
        // Never null after unparcelling, because writeToParcel turns a null list into an empty
        // one.
        params = in.createTypedArrayList(Param.CREATOR);
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrototype() {
        return prototype;
    }

    public void setPrototype(String prototype) {
        this.prototype = prototype;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Route extras; 1000 marks a route that needs login.
     */
    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeString(path);
        dest.writeString(description);
        dest.writeString(prototype);
        dest.writeString(className);
        dest.writeString(type);
        dest.writeInt(mark);
        // A null params field goes out as an empty list, so a round trip changes null into an
        // empty list.
        dest.writeTypedList(params == null ? new ArrayList<Param>() : params);
    }

    /**
     * Required by Parcelable; the Android framework uses it to rebuild RouteDoc objects and arrays
     * from a Parcel.
     */
    public static final Creator<RouteDoc> CREATOR = new Creator<RouteDoc>() {
        @Override
        public RouteDoc createFromParcel(Parcel in) {
            return new RouteDoc(in);
        }

        @Override
        public RouteDoc[] newArray(int size) {
            return new RouteDoc[size];
        }
    };

    /**
     * One @Autowired parameter of the route.
     */
    public static class Param implements Parcelable {

        private String key;
        private String type;
        private String description;
        /**
         * Written as a single byte, 1 for true and 0 for false, and read back as true for any
         * non-zero byte.
         */
        private boolean required;

        public Param() {
        }

        /**
         * Mirrors Param.writeToParcel: key, type, description, then the required byte.
         */
        protected Param(Parcel in) {
            key = in.readString();
            type = in.readString();
            description = in.readString();
            required = in.readByte() != 0;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(type);
            dest.writeString(description);
            dest.writeByte((byte) (required ? 1 : 0));
        }

        /**
         * Used by createTypedArrayList in the RouteDoc Parcel constructor to rebuild each
         * parameter.
         */
        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }
}
