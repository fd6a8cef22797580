/*
 * Keeps recent log entries in one process-wide deque and returns filtered copies of it. log stamps
 * each message with the current time and posts it to a handler. On the handler's thread,
 * handleMessage adds the entry to the deque and drops the oldest one once the cap is passed.
 * Readers lock the class monitor, the same lock the handler holds while changing the deque. They
 * get back new lists, so they can iterate them while logging continues.
 */
package com.qx.wz.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LogCacheStrategy implements LogStrategy {

    /**
     * Static, so entries from every instance share it; the handler changes it only while holding
     * the lock on LogCacheStrategy.class.
     */
    public static final ArrayDeque<LogCacheBean> logCaches = new ArrayDeque<LogCacheBean>();

    private final Handler handler;
    /**
     * Reused on every call, so it and the formatter are touched only inside
     * synchronized(dateFormat). SimpleDateFormat is not thread-safe, and log can run on any
     * caller's thread.
     */
    private Date date;
    private SimpleDateFormat dateFormat;

    public LogCacheStrategy(Handler handler) {
        this.handler = handler;

        date = new Date();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
    }

    @Override
    public void log(int priority, String tag, String message) {
        String time;
        synchronized (dateFormat) {
            date.setTime(System.currentTimeMillis());
            time = dateFormat.format(date);
        }
        LogCacheBean log = new LogCacheBean(tag, priority, time, message);
        // The message's what field carries the priority and obj carries the entry. The deque is
        // updated later on the handler's thread, so an entry may not yet be visible to readers
        // right after log returns.
        handler.sendMessage(handler.obtainMessage(priority, log));
    }

    public static synchronized ArrayList<LogCacheBean> getLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    /**
     * The level getters differ only in the Log constant they compare; this one keeps Log.ERROR
     * entries.
     */
    public static synchronized ArrayList<LogCacheBean> getErrorLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.ERROR)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    public static synchronized ArrayList<LogCacheBean> getDebugLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.DEBUG)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    public static synchronized ArrayList<LogCacheBean> getWarnLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.WARN)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    public static synchronized ArrayList<LogCacheBean> getInfoLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.INFO)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    public static synchronized ArrayList<LogCacheBean> getVerboseLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.VERBOSE)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    public static synchronized ArrayList<LogCacheBean> getAssertLogCaches() {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && l.getLevel() == Log.ASSERT)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    /**
     * Does a case-sensitive substring match on the combined message text and skips entries with
     * empty text.
     */
    public static synchronized ArrayList<LogCacheBean> getSearchResults(String text) {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        for (LogCacheBean l : logCaches) {
            if (l != null && !TextUtils.isEmpty(l.getAllMessage()) && l.getAllMessage().indexOf(text) >= 0)
                logCacheBeans.add(l);
        }
        return logCacheBeans;
    }

    /**
     * Unlocked variant that searches a list the caller passes in, such as one returned by the
     * getters. A null or empty list gives an empty result.
     */
    public static ArrayList<LogCacheBean> getSearchResults(String text, ArrayList<LogCacheBean> sourceList) {
        ArrayList<LogCacheBean> logCacheBeans = new ArrayList<LogCacheBean>();
        if (sourceList != null && sourceList.size() > 0) {
            for (int i = 0; i < sourceList.size(); i++) {
                LogCacheBean l = sourceList.get(i);
                if (l != null && !TextUtils.isEmpty(l.getAllMessage()) && l.getAllMessage().indexOf(text) >= 0)
                    logCacheBeans.add(l);
            }
        }
        return logCacheBeans;
    }

    static class CacheHandler extends Handler {
        private final int maxCacheCount;

        CacheHandler(Looper looper, int maxCacheCount) {
            super(looper);
            this.maxCacheCount = maxCacheCount;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // A failed cast or any other exception is caught below, and the entry is then
                // dropped without any record.
                LogCacheBean log = (LogCacheBean) msg.obj;
                //限制最大条数
                synchronized (LogCacheStrategy.class) {
                    // The size check runs before adding, so with a cap of 500 the deque can reach
                    // 501. At size 501 the oldest entry is dropped and the new one brings it back
                    // to 501.
                    if (logCaches.size() > maxCacheCount) {
                        logCaches.pollFirst();
                    }
                    logCaches.add(log);
                }
            } catch (Exception e) {
            }
        }
    }

}
