package com.qx.wz.lab.api;

import java.lang.annotation.Annotation;

/**
 * One Retrofit endpoint of an api service: its path, HTTP-verb annotation, service class and method.
 */
public class ApiDoc {

    private String path;
    private Annotation requestType;
    private String className;
    private String methodName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The verb annotation (@GET, @POST, …); its simple type name is the verb.
     */
    public Annotation getRequestType() {
        return requestType;
    }

    public void setRequestType(Annotation requestType) {
        this.requestType = requestType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
