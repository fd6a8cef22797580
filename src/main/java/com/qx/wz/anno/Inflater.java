package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>The Layout Id that will be contained by View instance</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inflater {

    /**
     * Layout resource id. It is required, since there is no default.
     */
    int value();
}
