/*
 * Keeps the account and token fields of a third-party sign-in as a mutable record of twelve
 * Strings and two ints. It implements both Serializable and Parcelable. writeToParcel and the
 * Parcel constructor handle all fourteen fields in the same fixed order, and that order must stay
 * aligned whenever a field is added or removed.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 封装第三方登录之后返回的数据
 */
public class ThirdPartyInfo implements Serializable, Parcelable {
  /**
   * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
   * adding or removing members changes it.
   */
  private String thirdSource;
  private String appId;
  private String accessToken;
  private String avatar;
  /**
   * captcha and errors are plain ints with no range checks here; both default to 0.
   */
  private int captcha;
  private int errors;
  private String nickName;
  private String openId;
  private String subUserName;
  private String subUserSuffix;
  private String token;
  private String unionId;
  private String userName;
  private String mobile;

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getCaptcha() {
    return captcha;
  }

  public void setCaptcha(int captcha) {
    this.captcha = captcha;
  }

  public int getErrors() {
    return errors;
  }

  public void setErrors(int errors) {
    this.errors = errors;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getOpenId() {
    return openId;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }

  public String getSubUserName() {
    return subUserName;
  }

  public void setSubUserName(String subUserName) {
    this.subUserName = subUserName;
  }

  public String getSubUserSuffix() {
    return subUserSuffix;
  }

  public void setSubUserSuffix(String subUserSuffix) {
    this.subUserSuffix = subUserSuffix;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getUnionId() {
    return unionId;
  }

  public void setUnionId(String unionId) {
    this.unionId = unionId;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getThirdSource() {
    return thirdSource;
  }

  public void setThirdSource(String thirdSource) {
    this.thirdSource = thirdSource;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // thirdSource and appId go first, then accessToken and avatar, the two ints, and the remaining
    // strings ending with mobile; the constructor reads these by position, so a change on only one
    // side shifts every later value.
    dest.writeString(this.thirdSource);
    dest.writeString(this.appId);
    dest.writeString(this.accessToken);
    dest.writeString(this.avatar);
    dest.writeInt(this.captcha);
    dest.writeInt(this.errors);
    dest.writeString(this.nickName);
    dest.writeString(this.openId);
    dest.writeString(this.subUserName);
    dest.writeString(this.subUserSuffix);
    dest.writeString(this.token);
    dest.writeString(this.unionId);
    dest.writeString(this.userName);
    dest.writeString(this.mobile);
  }

  /**
   * No-arg constructor for filling an instance through the setters; Java deserialization does not
   * run it, since the class's direct superclass is Object.
   */
  public ThirdPartyInfo() {
  }

  protected ThirdPartyInfo(Parcel in) {
    this.thirdSource = in.readString();
    this.appId = in.readString();
    this.accessToken = in.readString();
    this.avatar = in.readString();
    this.captcha = in.readInt();
    this.errors = in.readInt();
    this.nickName = in.readString();
    this.openId = in.readString();
    this.subUserName = in.readString();
    this.subUserSuffix = in.readString();
    this.token = in.readString();
    this.unionId = in.readString();
    this.userName = in.readString();
    this.mobile = in.readString();
  }

  /**
   * The framework calls createFromParcel to rebuild an instance, and newArray when it needs a
   * typed array.
   */
  public static final Parcelable.Creator<ThirdPartyInfo> CREATOR = new Parcelable.Creator<ThirdPartyInfo>() {
    @Override
    public ThirdPartyInfo createFromParcel(Parcel source) {
      return new ThirdPartyInfo(source);
    }

    @Override
    public ThirdPartyInfo[] newArray(int size) {
      return new ThirdPartyInfo[size];
    }
  };

  /**
   * Builds one line listing all fourteen fields with their raw values: nulls appear as null and
   * strings are in single quotes.
   */
  @Override
  public String toString() {
    return "ThirdPartyInfo{" +
        "thirdSource='" + thirdSource + '\'' +
        ", appId='" + appId + '\'' +
        ", accessToken='" + accessToken + '\'' +
        ", avatar='" + avatar + '\'' +
        ", captcha=" + captcha +
        ", errors=" + errors +
        ", nickName='" + nickName + '\'' +
        ", openId='" + openId + '\'' +
        ", subUserName='" + subUserName + '\'' +
        ", subUserSuffix='" + subUserSuffix + '\'' +
        ", token='" + token + '\'' +
        ", unionId='" + unionId + '\'' +
        ", userName='" + userName + '\'' +
        ", mobile='" + mobile + '\'' +
        '}';
  }
}
