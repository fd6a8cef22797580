/*
 * Carries the thirteen account fields of a login result with getters and setters, and can travel
 * either through Java serialization or as an Android Parcel. writeToParcel and the Parcel
 * constructor form a pair: each handles the same eleven strings and two ints in one fixed order,
 * and CREATOR calls that constructor to rebuild instances on the receiving side.
 */
package com.qx.wz.qxwz.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginPwdBean implements Serializable,Parcelable {
    private String subUserName;
    private String unionId;
    private String subUserSuffix;
    private String nickName;
    private String openId;
    private String mobile;
    private String avatar;
    private String accessToken;
    private String userName;
    private String token;
    /**
     * captcha and errors are ints, so they read as 0 when never set and go through writeInt and
     * readInt rather than the string calls.
     */
    private int captcha;
    private String email;
    private int errors;

    public void setSubUserName(String subUserName) {
        this.subUserName = subUserName;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setSubUserSuffix(String subUserSuffix) {
        this.subUserSuffix = subUserSuffix;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCaptcha(int captcha) {
        this.captcha = captcha;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public String getSubUserName() {
        return subUserName;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getSubUserSuffix() {
        return subUserSuffix;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public int getCaptcha() {
        return captcha;
    }

    public String getEmail() {
        return email;
    }

    public int getErrors() {
        return errors;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. A Parcel stores no field names, so the reader must
     * take values in exactly this sequence. Moving, adding or dropping a write without the same
     * change in LoginPwdBean(Parcel) shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subUserName);
        dest.writeString(this.unionId);
        dest.writeString(this.subUserSuffix);
        dest.writeString(this.nickName);
        dest.writeString(this.openId);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.accessToken);
        dest.writeString(this.userName);
        dest.writeString(this.token);
        // captcha sits between token and email as an int, so the reader must call readInt at this
        // same position.
        dest.writeInt(this.captcha);
        dest.writeString(this.email);
        dest.writeInt(this.errors);
    }

    /**
     * The no-argument constructor leaves strings null and ints 0 for plain construction outside
     * parcelling.
     */
    public LoginPwdBean() {
    }

    /**
     * Rebuilds an instance by reading back in the order writeToParcel wrote. It is protected, so
     * CREATOR and subclasses reach it.
     */
    protected LoginPwdBean(Parcel in) {
        this.subUserName = in.readString();
        this.unionId = in.readString();
        this.subUserSuffix = in.readString();
        this.nickName = in.readString();
        this.openId = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.accessToken = in.readString();
        this.userName = in.readString();
        this.token = in.readString();
        this.captcha = in.readInt();
        this.email = in.readString();
        this.errors = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<LoginPwdBean> CREATOR = new Parcelable.Creator<LoginPwdBean>() {
        @Override
        public LoginPwdBean createFromParcel(Parcel source) {
            return new LoginPwdBean(source);
        }

        @Override
        public LoginPwdBean[] newArray(int size) {
            return new LoginPwdBean[size];
        }
    };
}
