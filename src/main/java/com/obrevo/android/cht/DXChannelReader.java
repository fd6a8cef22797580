/*
 * Reads the channel string of the installed app from its own APK file. getChannel takes the APK
 * path from ApplicationInfo.sourceDir, hands that file to c.a, wraps a non-null result in
 * ChannelInfo and returns its channel cut at the first NUL byte, or the caller's default when
 * nothing is found. getChannelMap uses the same path but passes it to c.b, and getMapValue looks
 * up a key in the resulting map.
 */
package com.obrevo.android.cht;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dx.cht.a.b;
import com.dx.cht.a.c;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class DXChannelReader {
    private DXChannelReader() {
    }

    /**
     * 获取渠道信息
     * @param context Context
     * @return 渠道字符串
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passing null as the default means a missing channel makes this overload return null.
        return getChannel(context, null);
    }

    /**
     * 获取渠道信息
     * @param context Context
     * @param defaultChannel 没有读取到渠道时的默认渠道字符串
     * @return 渠道字符串
     */
    @Nullable
    public static String getChannel(@NonNull Context context, @NonNull String defaultChannel) {
        // Null here when the APK path is unknown or c.a yields nothing for the file.
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return defaultChannel;
        }
        try {
            byte[] b = channelInfo.getChannel().getBytes("UTF-8");
            // Cuts the channel at the first NUL byte; after the loop, i is the index of that byte, or the length if none.
            int i = 0;
            while (i < b.length) {
                if (b[i] == '\0') {
                    break;
                }
                i++;
            }
            if (i <= b.length) {
                return new String(b, 0, i, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding throws; the channel is then returned without NUL
        // trimming.
        return channelInfo.getChannel();
    }


    /**
     * 获取渠道信息类
     * @param context Context
     * @return 渠道信息类
     */
    @Nullable
    private static ChannelInfo getChannelInfo(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        // isEmpty covers both a null path from getSourceDir and an empty one.
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        b v2SchemeBlock = c.a(new File(sourceDir));
        return v2SchemeBlock == null ? null : new ChannelInfo(v2SchemeBlock);
    }

    @Nullable
    private static String getMapValue(@NonNull Context context, @NonNull String key) {
        // Null when the path is unknown; map.get then also gives null for a missing key.
        Map<String, String> map = getChannelMap(context);
        return map == null ? null : map.get(key);
    }

    /**
     * 获取渠道map
     * @param context Context
     * @return 渠道map
     */
    @Nullable
    private static Map<String, String> getChannelMap(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return c.b(new File(sourceDir));
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        // Any Throwable from the lookup becomes null, so callers treat it as no path instead of
        // failing.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable ex) {
            return null;
        }
    }

}
