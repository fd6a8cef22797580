/*
 * Formats millisecond timestamps with SimpleDateFormat patterns and parses formatted text back
 * into seconds or milliseconds, using the default time zone and locale.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.utils.StringUtil;

import java.text.SimpleDateFormat;

/**
 * 时间格式化工具类
 */
public class TimeUtil {

  //当前时间格式
  public static final String FORMAT_YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
  public static final String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";

  /**
   * 获取当前时间
   */
  public static String getNowTime(String pattern) {
    return getFormatTime(pattern, System.currentTimeMillis());
  }

  /**
   * 格式化时间戳 毫秒
   *
   * @return 格式化后的时间
   */
  public static String getFormatTime(String pattern, long time) {
    // A blank pattern returns null, and a formatting exception returns the raw millisecond count
    // as text.
    if (StringUtil.isBlank(pattern)) return null;//格式传递错误
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
    try {
      return simpleDateFormat.format(time);
    } catch (Exception e) {
      return "" + time;
    }
  }

  /**
   * 转换成时间戳(秒)
   *
   * @param time    yyyy-MM-dd HH:mm:ss
   * @param pattern "yyyy-MM-dd HH:mm:ss"
   */
  public static long date2TimeStamp(String time, String pattern) {
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
      // Integer division drops the milliseconds, so a parsed 1500 ms yields 1; a parse failure
      // returns 0, the same value as the epoch itself.
      return Long.valueOf(simpleDateFormat.parse(time).getTime() / 1000);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * 转换成时间戳(毫秒)
   *
   * @param time    yyyy-MM-dd HH:mm:ss
   * @param pattern "yyyy-MM-dd HH:mm:ss"
   */
  public static long date2MilliSecond(String time, String pattern) {
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
      // Parses the same way as date2TimeStamp but keeps the milliseconds; unparsable text also
      // returns 0.
      return Long.valueOf(simpleDateFormat.parse(time).getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * 获取当前时间
   */
  public static long getCurrentTime() {
    return System.currentTimeMillis();
  }
}
