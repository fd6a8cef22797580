package com.obrevo.mobile.whitebox.api;

/**
 * Whitebox exceptional class.
 */
public final class DXWhiteBoxErrorException extends RuntimeException {

    /**
     * Whitebox exceptional.
     * @param msg exceptional description.
     */
    public DXWhiteBoxErrorException(String msg) {
        // Unchecked, so callers are not forced to catch it. It is thrown for setup, key and size
        // errors.
        super(msg);
    }

    /**
     * Whitebox exceptional.
     * @param msg exceptional description.
     * @param e an exceptional throwable.
     */
    public DXWhiteBoxErrorException(String msg, Throwable e) {
        super(msg, e);
    }
}
