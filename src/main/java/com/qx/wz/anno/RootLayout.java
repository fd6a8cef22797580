package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>The Layout Id that will be contained by Activity,Fragment instance</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RootLayout {
    /**
     * Defaults to -1 when no layout id is given on the class.
     */
    int value() default -1;
}
