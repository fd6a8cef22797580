/*
 * Parameter annotation kept at run time; value names the parameter, and paramType is STRING unless
 * FILE is given.
 */
package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 协议参数，定义http协议的参数。当前默认"String“
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtcolParam {

    String value();

    ParamType paramType() default ParamType.STRING;
}
