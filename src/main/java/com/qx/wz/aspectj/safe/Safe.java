/*
 * Runtime-retained method annotation carrying one optional callBack string, which defaults to
 * empty.
 */
package com.qx.wz.aspectj.safe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Safe {

    String callBack() default "";

}
