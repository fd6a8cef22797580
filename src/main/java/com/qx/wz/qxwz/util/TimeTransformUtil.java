/*
 * Splits a count of seconds into days, hours, minutes and seconds, using unit sizes measured in
 * seconds.
 */
package com.qx.wz.qxwz.util;

/**
 * 将秒数转换为天/小时/分/秒的时间格式
 */

public class TimeTransformUtil {

    private static final int SS = 1;
    private static final int MI = SS * 60;
    private static final int HH = MI * 60;
    private static final int DD = HH * 24;

    /**
     * 将秒数转换为"x天x小时x分x秒"
     */
    public static String formatTime(Long date) {
        Long allSeconds= date;//秒数
        // Each unit takes what the larger units leave, so 90061 seconds gives 1天1小时1分1秒, and 59
        // gives 0天0小时0分59秒 because zero parts are still printed. date must be non-null because it
        // is unboxed.
        Long day=allSeconds/DD;
        Long hour=(allSeconds-day*DD)/HH;
        Long minute=(allSeconds-day*DD-hour*HH)/MI;
        Long second=(allSeconds-day*DD-hour*HH-minute*MI)/SS;
        StringBuffer sb=new StringBuffer();
        sb.append(day+"天");
        sb.append(hour+"小时");
        sb.append(minute+"分");
        sb.append(second+"秒");
        return sb.toString();
    }

}
