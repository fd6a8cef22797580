/*
 * Runtime method annotation setting the millisecond gap required between accepted clicks.
 */
package com.qx.wz.aspectj.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ClickInvl {
    long DefValue = 500;

    // Left at 0, no click counts as too fast.
    long value() default 0;
}
