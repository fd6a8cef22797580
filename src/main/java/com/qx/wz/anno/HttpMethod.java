/*
 * Request methods with int codes 0, 1 and 2, read through getIntMethod.
 */
package com.qx.wz.anno;

public enum HttpMethod {

    GET(0),
    POST(1),
    POST_FILE(2);

    private int intMethod;

    HttpMethod(int intMethod){
        this.intMethod = intMethod;
    }

    public int getIntMethod() {
        return intMethod;
    }
}
