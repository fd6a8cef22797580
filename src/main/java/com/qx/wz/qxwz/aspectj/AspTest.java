/*
 * Intercepts each call site of Settings.Secure.getString. When the requested name is android_id,
 * it answers from the app's own shared preferences instead of the system, and other names pass
 * through unchanged. The aspect instance is a singleton created when the class loads.
 */
package com.qx.wz.qxwz.aspectj;

import android.content.Context;

import com.qx.wz.utils.Static;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 将 Settings.Secure 的 android_id 读取替换为本地保存的 UNIQUEID
 */

@Aspect
public class AspTest {

    public static AspTest ajc$perSingletonInstance = null;

    public static AspTest aspectOf()   {
        if (ajc$perSingletonInstance == null) throw new NoAspectBoundException("com.qx.wz.qxwz.aspectj.AspTest", ajc$initFailureCause);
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
        ajc$perSingletonInstance = new AspTest();
    }

    @Around("androidIdsInfo()")
    public String aroundClickView(ProceedingJoinPoint point) throws Throwable {
        // For the two-argument getString(resolver, name), the name is at index 1. Static.CONTEXT
        // must be set before any matched call, or this line throws a NullPointerException.
        if ("android_id".equals(point.getArgs()[1])) {
            return Static.CONTEXT.getSharedPreferences(Static.CONTEXT.getPackageName(), Context.MODE_PRIVATE).getString("UNIQUEID", "1234567890");
        } else {
            // The cast holds because getString returns a String.
            return (String) point.proceed();
        }
    }

    @Pointcut("call(* android.provider.Settings.Secure.getString(..))")
    public void androidIdsInfo() {

    }

}
