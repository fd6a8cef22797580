/*
 * Clears references that the system InputMethodManager keeps to views of a given context, so that
 * context can be garbage-collected once it is gone. The method gets the service from that same
 * context, then reads four private fields by reflection. It nulls a field only when the field
 * holds a View built on exactly that context.
 */
package com.qx.wz.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Describe:华为设备返回当前 Activity 并弹起键盘，然后退回键盘不收起打开下一个 Activity，键盘依然会弹起 时，mInputMethodManager 中会有成员变量持有前一个 Activity 的 View
 * 会导致当前 Activity 无法被 GC 而造成内存泄露。这行代码会将之前持有的 View 置空。
 */
public class HuaweiImputLeak {
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // getDeclaredField looks only at fields declared on the runtime class itself, not its
        // superclasses, so each name is matched there alone.
        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field field = null;
        Object fieldValue = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            try {
                field = inputMethodManager.getClass().getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                fieldValue = field.get(inputMethodManager);
                if (fieldValue != null && fieldValue instanceof View) {
                    View view = (View) fieldValue;
                    // Compared by reference, so a view is cleared only when its getContext()
                    // returns the very object passed in.
                    if (view.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        field.set(inputMethodManager, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable means a field that is absent or inaccessible on one system
                // only logs, and the loop goes on to the next name.
                t.printStackTrace();
            }
        }
    }
}
