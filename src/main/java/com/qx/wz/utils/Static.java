/*
 * Process-wide mutable globals: CONTEXT and INFLATER stay null until assigned, and DEBUG defaults
 * to false.
 */
package com.qx.wz.utils;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 全局静态变量
 */
public final class Static {

    public static LayoutInflater INFLATER;

    public static Context CONTEXT;

    /**
     * 是否是DEBUG模式
     */
    public static boolean DEBUG = false;

    private Static(){
        throw new AssertionError();
    }
}
