/*
 * Enumerates the order form fields, each carrying the key string returned by getTypeName. Several
 * constants share a key: ntrip and ntripAccounts both give "ntripAccounts", device and deviceDesc
 * both give "deviceDesc", and region and regionDesc both give "regionDesc".
 */
package com.qx.wz.qxwz.biz.mine.createorder.bean;

public enum FiledType {
    serviceType("serviceType"),
    title("title"),
    downTime("downTime"),
    regionDesc("regionDesc"),
    ntripAccounts("ntripAccounts"),
    deviceDesc("deviceDesc"),
    description("description"),

    ntrip("ntripAccounts"),
    buildid("buildindId"),
    device("deviceDesc"),

    region("regionDesc"),

    chooseQuestion("questionType"),
    agnss("aGnssType"),
    terminal("terminalDevice"),
    operator("networkOperators"),
    standard("networkType"),
    chip("deviceChip"),
    sdk("useSDK"),
    appkey("appkey"),
    appsecret("appSecret"),
    statuscode("statusCode"),

    //----联系人信息
    userName("userName"),
    mobile("mobile"),
    email("email"),

    //----文件上传
    files("files"),

    unknow("unknow");

    private String typeName;

    FiledType(String type) {
        typeName = type;
    }

    public String getTypeName() {
        return typeName;
    }
}
