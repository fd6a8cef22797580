package com.qx.wz.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts from the server ("yyyy-MM-dd HH:mm:ss", or milliseconds as digits) for display.
 */
public final class TimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";

    private TimeUtil() {
        throw new AssertionError();
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String formatNum(int num) {
        return num >= 0 && num < 10 ? "0" + num : String.valueOf(num);
    }

    private static Date parse(String time) {
        if (StringUtil.isBlank(time)) {
            return null;
        }
        String text = time.trim();
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        String[] patterns = {FULL, "yyyy-MM-dd HH:mm", DATE};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * Date part, e.g. "2019-05-06 13:04:05" gives "2019-05-06". Unreadable text is returned as it is.
     */
    public static String formatDataStr(String time) {
        Date date = parse(time);
        return date == null ? StringUtil.getEmptyFomartStr(time) : new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * Time part, e.g. "2019-05-06 13:04:05" gives "13:04:05". Unreadable text gives "".
     */
    public static String formatDataHHMMSSStr(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat(TIME, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 when it cannot be read.
     */
    public static long getTimeMillis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }
}
