package com.qx.wz.net;

import java.io.Serializable;

/**
 * 服务端返回的统一结构：code、msg、data。
 * code 200 is success; RxJavaUtil.getSingleFeedTransformer unwraps data or turns any other code
 * into an RxException carrying code and msg.
 *
 * @param <T> data 的实际类型
 */
public class Feed<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Feed{code=" + code + ", msg='" + getMsg() + "', data=" + data + "}";
    }
}
