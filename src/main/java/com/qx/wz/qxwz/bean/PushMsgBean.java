/*
 * Holds the five string fields of one push message and implements Parcelable so it can pass
 * through a Parcel. writeToParcel writes the fields in declaration order, and CREATOR builds a new
 * instance by reading them back in the same order through the setters. ext is kept as one string
 * and is not parsed here.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送数据
 */

public class PushMsgBean implements Parcelable{
    /**
     * 字段：msgNo、_ALIYUN_NOTIFICATION_ID_、type、login、ext（JSON 字符串）
     */

    private String msgNo;
    private String _ALIYUN_NOTIFICATION_ID_;
    private String type;
    private String login;
    private String ext;

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String _ALIYUN_NOTIFICATION_ID_) {
        this._ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public String getType() {
        return type;
    }

    public String getLogin() {
        return login;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null.
        dest.writeString(msgNo);
        dest.writeString(_ALIYUN_NOTIFICATION_ID_);
        dest.writeString(type);
        dest.writeString(login);
        dest.writeString(ext);
    }

    public static final Parcelable.Creator<PushMsgBean> CREATOR = new Parcelable.Creator<PushMsgBean>() {

        @Override
        public PushMsgBean createFromParcel(Parcel in) {
            // Uses the no-argument constructor and the setters instead of a Parcel constructor, so
            // the reads here must match writeToParcel field for field. A mismatch puts values in
            // the wrong fields silently rather than failing.
            PushMsgBean message = new PushMsgBean();
            message.setMsgNo(in.readString());
            message.set_ALIYUN_NOTIFICATION_ID_(in.readString());
            message.setType(in.readString());
            message.setLogin(in.readString());
            message.setExt(in.readString());
            return message;
        }

        @Override
        public PushMsgBean[] newArray(int size) {
            return new PushMsgBean[size];
        }
    };
}
