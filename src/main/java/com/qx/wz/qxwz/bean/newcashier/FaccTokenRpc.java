/*
 * Wraps a single token string in a serializable object; the token is null until setFaccToken
 * stores a value.
 */
package com.qx.wz.qxwz.bean.newcashier;

import java.io.Serializable;

/**
 * 财务域token
 */

public class FaccTokenRpc implements Serializable {

    private String faccToken;//财务token

    public String getFaccToken() {
        return faccToken;
    }

    public void setFaccToken(String faccToken) {
        this.faccToken = faccToken;
    }
}
