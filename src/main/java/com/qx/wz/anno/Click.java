/*
 * Method annotation kept at run time; value takes an array, so one method can serve several views.
 */
package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Click {
    /**
     * <p>设置事件的触发view</p>
     */
    int[] value();
}
