package com.qx.wz.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Command Annotation, used for http request
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Command4Http {

    /**
     * <p>request url</p>
     */
    String url();

    /**
     * <p>http request method: GET or POST</p>
     * <p>if POST and has FILE ParamType, then the HttpMethod is the POST_FILE</p>
     *
     * @see com.qx.wz.anno.HttpMethod
     * @see com.qx.wz.anno.ProtcolParam
     */
    HttpMethod method() default HttpMethod.GET;

    /**
     * 是否处理url
     */
    boolean isProcessUrl() default true;
}
