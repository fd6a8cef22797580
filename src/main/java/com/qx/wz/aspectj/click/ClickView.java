/*
 * AspectJ around-advice that drops repeated clicks on View click listeners, AdapterView item click
 * listeners and ButterKnife OnClick methods. It takes the interval as 500 ms unless the method's
 * ClickInvl annotation gives one, then asks ClickUtil whether the click came too soon. Listener
 * clicks are throttled per View found among the arguments, and ButterKnife methods per method
 * name. The original method runs only when the click is accepted.
 */
package com.qx.wz.aspectj.click;

import android.util.Log;
import android.view.View;

import com.qx.wz.aspectj.Config;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ClickView {

    private static final String TAG = "ClickView";

    /**
     * The + pattern matches onClick in any class implementing View.OnClickListener, subtypes
     * included.
     */
    @Pointcut("execution( * android.view.View.OnClickListener+.onClick(..))")
    public void clickView() {
    }

    @Pointcut("execution( * android.widget.AdapterView.OnItemClickListener+.onItemClick(..))")
    public void clickItem() {

    }

    /**
     * Matches any method annotated with ButterKnife's OnClick, whatever its class.
     */
    @Pointcut("execution(@butterknife.OnClick * *(..))")
    public void onClickBK() {

    }

    @Around("clickView()")
    public void aroundClickView(ProceedingJoinPoint joinPoint) throws Throwable {
        doAroundJoinView(joinPoint);
    }

    @Around("clickItem()")
    public void aroundClickItem(ProceedingJoinPoint joinPoint) throws Throwable {
        doAroundJoinView(joinPoint);
    }

    /**
     * 点击控件
     *
     * @param joinPoint
     * @throws Throwable
     */
    public void doAroundJoinView(ProceedingJoinPoint joinPoint) throws Throwable {
        if (Config.DEBUG) Log.i(TAG, "intercept ClickView");
        View view = null;
        // Takes the first View argument; for onItemClick that is the AdapterView parameter, so all
        // items of one list share one timestamp.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        long clickInvl = ClickInvl.DefValue;
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // When the annotation is present it overrides the default even with value 0, which
        // disables throttling.
        if (method.isAnnotationPresent(ClickInvl.class)) {
            ClickInvl clickInvlAnnotation = method.getAnnotation(ClickInvl.class);
            if (clickInvlAnnotation != null)
                clickInvl = clickInvlAnnotation.value();
        }
        if (Config.DEBUG) Log.i(TAG, "clickInvl : " + clickInvl);
        if (Config.DEBUG) Log.i(TAG, "view : " + view);

        if (!ClickUtil.isFastDoubleClick(view, clickInvl)) {
            if (Config.DEBUG) Log.i(TAG, "isFastDoubleClick : " + false);
            // When rejected, the listener body never runs and the advice returns normally.
            joinPoint.proceed();
        } else {
            if (Config.DEBUG) Log.i(TAG, "isFastDoubleClick : " + true);
        }
    }

    /**
     * ButterKnife框架的OnClick 方法
     *
     * @param joinPoint
     * @throws Throwable
     */
    @Around("onClickBK()")
    public void aroundOnClickBK(ProceedingJoinPoint joinPoint) throws Throwable {
        if (Config.DEBUG) Log.i(TAG, "intercept ClickBK");

        long clickInvl = ClickInvl.DefValue;
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // Only the bare method name is the key, so same-named handlers in different classes share
        // one timestamp in ClickUtil's cache.
        String methodName = method.getName();
        if (Config.DEBUG) Log.i(TAG, "methodName : " + methodName);
        if (method.isAnnotationPresent(ClickInvl.class)) {
            if (Config.DEBUG) Log.i(TAG, "ClickInvl isAnnotationPresent");
            ClickInvl clickInvlAnnotation = method.getAnnotation(ClickInvl.class);
            if (clickInvlAnnotation != null)
                clickInvl = clickInvlAnnotation.value();
        }
        if (Config.DEBUG) Log.i(TAG, "clickInvl : " + clickInvl);

        if (!ClickUtil.isFastDoubleClick(methodName, clickInvl)) {
            if (Config.DEBUG) Log.i(TAG, "isFastDoubleClick : " + false);
            joinPoint.proceed();
        } else {
            if (Config.DEBUG) Log.i(TAG, "isFastDoubleClick : " + true);
        }
    }
}
