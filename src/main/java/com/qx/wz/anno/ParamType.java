/*
 * Parameter kinds, with STRING as 0 and FILE as 1; each constructor call overwrites the field's
 * initial 0.
 */
package com.qx.wz.anno;

public enum ParamType {

    STRING(0),
    FILE(1);


    private int intMethod = 0;

    ParamType(int method){
        this.intMethod = method;
    }

    public int getIntMethod() {
        return intMethod;
    }
}
