package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义在{@link com.qx.wz.anno.Command4Http} 修饰的方法，转化json参数为javabean,如果没有这个注解意味着放弃json解析
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParseJson {
}
