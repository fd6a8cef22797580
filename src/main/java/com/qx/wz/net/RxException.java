package com.qx.wz.net;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求失败：服务端的错误码和提示，或由网络、解析异常转换而来。
 * Views read the code by range: 400–499 shows the network error, 500–599 the system error;
 * other codes are the server's own (e.g. 200001 login expired).
 */
public class RxException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * No connection, timeout or unknown host (网络异常).
     */
    public static final int CODE_NETWORK = 400;

    /**
     * A reply that cannot be read, or any other failure (系统异常).
     */
    public static final int CODE_SYSTEM = 500;

    private static final String MSG_NETWORK = "网络异常，请检查网络后重试";
    private static final String MSG_SYSTEM = "系统异常，请稍后重试";

    private int code;
    private String msg;

    public RxException() {
        super();
    }

    public RxException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public RxException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    /**
     * Turns any failure of a request into an RxException; an RxException is returned as is.
     * An HTTP error keeps its status code (404 is a network error, 503 a system error).
     */
    public static RxException wrap(Throwable e) {
        if (e instanceof RxException) {
            return (RxException) e;
        }
        if (e instanceof HttpException) {
            int httpCode = ((HttpException) e).code();
            return new RxException(httpCode,
                    httpCode >= 400 && httpCode < 500 ? MSG_NETWORK : MSG_SYSTEM, e);
        }
        // Gson reports a malformed reply as an IOException too: that is the server's fault
        if (e instanceof IOException && !(e instanceof MalformedJsonException)) {
            return new RxException(CODE_NETWORK, MSG_NETWORK, e);
        }
        // e.g. a reply Gson cannot read
        return new RxException(CODE_SYSTEM, MSG_SYSTEM, e);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "RxException{code=" + code + ", msg='" + msg + "'}";
    }
}
