/*
 * Marker annotation for methods and constructors that TimeLogAspect times, retained in class files
 * only.
 */
package com.qx.wz.aspectj.timelog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface TimeLog {
}
