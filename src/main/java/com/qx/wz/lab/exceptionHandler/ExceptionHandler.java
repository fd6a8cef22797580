/*
 * Process-wide handler for uncaught exceptions. After init installs it, each crash is written to
 * the log store when debug was set at creation, then passed to the handler that was installed
 * before.
 */
package com.qx.wz.lab.exceptionHandler;

import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.utils.ObjectUtil;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * 收集，处理异常信息的类
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "ExceptionHandler";

    /**
     * 系统默认的UncaughtException处理事件
     */
    private UncaughtExceptionHandler mDefaultHandler;                           //系统默认异常处理器，如果自定义异常处理器没有处理，则由系统默认异常处理器处理
    private static ExceptionHandler sInstance;                                    //单实例
    private static boolean mIsDebug;


    /**
     * 单例模式
     *
     * @return 返回实例
     */
    public static ExceptionHandler getInstance(boolean isDebug) {
        // Only the first call sets the debug flag; later calls return the same instance and ignore
        // their argument.
        if (sInstance == null) {
            sInstance = new ExceptionHandler();
            mIsDebug = isDebug;
        }
        return sInstance;
    }

    /**
     * 初始化方法
     */
    public void init() {
        // 获取系统默认的异常处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // 将当前实例设为系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * 异常捕获的时候，调用这个函数
     *
     * @param t 线程
     * @param e 错误
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {

        if (mIsDebug) {
            WzLogSaveFactory.getWzLogSaveManager().saveMsgWithCrash(TAG, null, e);
        }


        //如果系统默认异常处理器不为空，交给系统默认异常处理器处理
        if (ObjectUtil.nonNull(mDefaultHandler)) {
            // The previous handler carries on its normal crash processing. If init was never
            // called this stays null and nothing is passed on.
            mDefaultHandler.uncaughtException(t, e);
        }

    }

}
