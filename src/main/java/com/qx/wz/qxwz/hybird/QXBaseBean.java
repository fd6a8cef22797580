package com.qx.wz.qxwz.hybird;

/**
 * Base of the result beans handed to the JS side as JSON: a code ("200" on success) and a
 * message. The fields are public because the RN modules fill them directly.
 */
public class QXBaseBean {

    public String code;
    public String message;

    public QXBaseBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
