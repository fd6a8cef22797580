/*
 * Around advice replaces the register method of
 * io.sentry.android.core.TempSensorBreadcrumbsIntegration with a single log line. One instance is
 * built in the static initializer and returned by aspectOf.
 */
package com.qx.wz.qxwz.aspectj;

import android.util.Log;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 拦截 Sentry TempSensorBreadcrumbsIntegration 的传感器注册
 */

@Aspect
public class AspSensor {

    public static AspSensor ajc$perSingletonInstance = null;

    public static AspSensor aspectOf()   {
        // If the static initializer failed, the recorded cause is carried in the exception, so
        // callers see why no instance exists.
        if (ajc$perSingletonInstance == null) throw new NoAspectBoundException("com.qx.wz.qxwz.aspectj.AspSensor", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AspSensor();
    }

    @Around("androidSensor()")
    public void aroundSensor(ProceedingJoinPoint point) throws Throwable {
        // point.proceed() is never called, so the matched register method returns without its body
        // running.
        Log.d("tag", "TempSensorBreadcrumbsIntegration no register sensor");
    }

    @Pointcut("execution(* io.sentry.android.core.TempSensorBreadcrumbsIntegration.register(..))")
    public void androidSensor() {

    }
}
