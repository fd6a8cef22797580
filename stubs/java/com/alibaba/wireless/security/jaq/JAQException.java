// A small stand-in for Alibaba JAQ security (com.alibaba.wireless.security.jaq), which no registry here
// serves.
package com.alibaba.wireless.security.jaq;

/** Thrown by the security SDK's calls when they fail. */
public class JAQException extends Exception {

    public JAQException(String message) {
        super(message);
    }
}
