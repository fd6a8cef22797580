package com.obrevo.mobile.whitebox;

/**
 * Whitebox exceptional class: setup, key and size errors of DXWhiteBox (unchecked).
 */
public final class DXWhiteBoxErrorException extends RuntimeException {

    public DXWhiteBoxErrorException(String msg) {
        super(msg);
    }

    public DXWhiteBoxErrorException(String msg, Throwable e) {
        super(msg, e);
    }
}
