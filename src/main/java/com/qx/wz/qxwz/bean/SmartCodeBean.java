/*
 * Bundles the four strings produced by a passed verification (session id, signature, token and
 * scene) so they can be handed on together. No field is checked or derived.
 */
package com.qx.wz.qxwz.bean;

/**
 * 智能验证（滑块）通过后的凭据
 */
public class SmartCodeBean {
    private String sessionId;
    private String sig;
    private String token;
    private String scene;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
