/*
 * Times every method or constructor marked with TimeLog. It reads System.nanoTime, runs the
 * original code, and builds a label from the method name plus any String or Class arguments. When
 * DEBUG is on, it logs the class, the label, all arguments and the elapsed milliseconds. The
 * original result is returned unchanged.
 */
package com.qx.wz.aspectj.timelog;

import android.util.Log;

import com.qx.wz.aspectj.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 记录方法执行时间的方法
 */
@Aspect
public class TimeLogAspect {

    @Pointcut("execution(@com.qx.wz.aspectj.timelog.TimeLog * *(..))")
    public void methodAnnotated() {
    }

    /**
     * The *.new(..) pattern selects annotated constructors rather than methods.
     */
    @Pointcut("execution(@com.qx.wz.aspectj.timelog.TimeLog *.new(..))")
    public void constructorAnnotated() {
    }

    @Around("methodAnnotated() || constructorAnnotated()")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature methodSignature = joinPoint.getSignature();
        if (Config.DEBUG)
            Log.d("TimeLog", methodSignature.getDeclaringType().getCanonicalName());

        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        final long startNanos = System.nanoTime();
        // If the wrapped code throws, the exception propagates and nothing is logged.
        Object result = joinPoint.proceed();
        StringBuilder methodKey = new StringBuilder();
        methodKey.append(methodName).append(":");
        // Only String and Class arguments extend the key; other arguments appear only through
        // Arrays.toString in the log line.
        for (Object obj : joinPoint.getArgs()) {
            if (obj instanceof String)
                methodKey.append((String) obj);
            else if (obj instanceof Class)
                methodKey.append(((Class) obj).getSimpleName());
        }

        final long stopNano = System.nanoTime();
        // The stop time is read after the key is built, so that work is counted. toMillis
        // truncates, so 1,999,999 ns logs as 1ms.
        long time = TimeUnit.NANOSECONDS.toMillis(stopNano - startNanos);
        if (Config.DEBUG)
            Log.i("TimeLog", className + "." + methodKey + Arrays.toString(joinPoint.getArgs()) + " --->:[" + time + "ms]");
        return result;
    }
}
