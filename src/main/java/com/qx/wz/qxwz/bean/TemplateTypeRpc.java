/*
 * Holds a list of template types, each an int id and a description, and moves it between Android
 * components as a Parcelable. The outer object parcels its list with writeList, which tags each
 * element with its class. The nested ListBean parcels its two fields in a fixed order that its
 * Parcel constructor must mirror.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TemplateTypeRpc implements Parcelable {

    public static class ListBean implements Parcelable{
        private int templateTypeId;
        private String templateTypeDesc;

        public int getTemplateTypeId() {
            return templateTypeId;
        }

        public void setTemplateTypeId(int templateTypeId) {
            this.templateTypeId = templateTypeId;
        }

        public String getTemplateTypeDesc() {
            return templateTypeDesc;
        }

        public void setTemplateTypeDesc(String templateTypeDesc) {
            this.templateTypeDesc = templateTypeDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Id first, then description; the Parcel constructor reads them back in this order,
            // and swapping either side misreads both fields.
            dest.writeInt(this.templateTypeId);
            dest.writeString(this.templateTypeDesc);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.templateTypeId = in.readInt();
            this.templateTypeDesc = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TemplateTypeRpc() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each ListBean is stored with its class name, which the reader resolves through
        // ListBean's class loader.
        dest.writeList(this.list);
    }

    protected TemplateTypeRpc(Parcel in) {
        // A fresh list is made first because readList adds into the given list, so list is never
        // null after unparcelling.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TemplateTypeRpc> CREATOR = new Parcelable.Creator<TemplateTypeRpc>() {
        @Override
        public TemplateTypeRpc createFromParcel(Parcel source) {
            return new TemplateTypeRpc(source);
        }

        @Override
        public TemplateTypeRpc[] newArray(int size) {
            return new TemplateTypeRpc[size];
        }
    };
}
