package com.qx.wz.qxwz.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.TimeCount;
import com.qx.wz.view.BadgeView;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public final class AppUtil {

    private final static String TAG = "AppUtil";


    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * add red dot , whether there are new msg to alert
     */
    public static void addRedDotNum(Context context, View view, int num) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(view);
        badgeView.setBadgeCount(num);
    }

    public static void addRedDotNum(BadgeView badgeView, View view, int num) {
        badgeView.setTargetView(view);
        badgeView.setBadgeCount(num);
    }

    /**
     * hide red dot , whether there are new msg to alert
     */
    public static void hideRedDot(BadgeView badgeView) {
        badgeView.setVisibility(View.GONE);
    }

    /**
     * add red dot , whether there are new msg to alert
     */
    public static void createRedDot(Context context, View view) {
        BadgeFactory.createDot(context).bind(view);
    }

    /**
     * add red dot , whether there are new msg to alert
     */
    public static void createRedDot(BadgeViewNew badgeView, View view) {
        badgeView.bind(view);
    }

    /**
     * 停止计时器
     */
    public static void stopSmsCount(TextView input_phone_tv) {
        if (input_phone_tv != null && input_phone_tv.getTag() != null && input_phone_tv.getTag() instanceof TimeCount) {
            TimeCount tempTimeCount = (TimeCount) input_phone_tv.getTag();
            if (!tempTimeCount.isFinish()) {
                tempTimeCount.finish();
            }
            input_phone_tv.setTag(null);
        }
    }

    /**
     * go to web view
     */
    public static void goWebView(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
        intent.putExtra("url", "https://m.appvendor.example/service-agreement.html?embed=app");
        IntentUtil.startActivity(context, intent);
    }


    /**
     * Checks whether the activity is the base activity of one of the running tasks.
     */
    public static boolean isLaunchedActivity(Context context, Class<?> activityTarget) {
        Intent intent = new Intent(context, activityTarget);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            List<ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : appTaskList) {
                if (taskInfo.baseActivity.equals(componentName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * App running. find your App's process name.
     *
     * @return is your App running in the background or foreground.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 应用是否在前台运行
     */
    public static boolean isAppRunInFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (CollectionUtil.notEmpty(appProcesses)) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (ObjectUtil.nonNull(appProcess) && StringUtil.isNotBlank(appProcess.processName) && appProcess.processName.equals(context.getPackageName())) {
                        if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            Logger.i(context.getPackageName(), "App Run In Front" + appProcess.processName);
                            return false;
                        } else {
                            Logger.i(context.getPackageName(), "App Run In Background" + appProcess.processName);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * 在浏览器中打开URL
     */
    public static void goToBrowser(Context context, String url) {
        url = getURLDecoderUrl(url);
        if (ObjectUtil.nonNull(context) && StringUtil.isNotBlank(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                boolean launchBrowserResult = goSystemBrowser(context, "com.android.browser", "com.android.browser.BrowserActivity", url);
                if (!launchBrowserResult) {
                    launchBrowserResult = goSystemBrowser(context, "org.chromium.webview_shell", "org.chromium.webview_shell.WebViewBrowserActivity", url);
                }
            }
        }
    }

    /**
     * 判断页面是否存在
     */
    public static boolean isClassExist(Context context, String packageName, String className) {

        if (ObjectUtil.isNull(context) || StringUtil.isBlank(packageName) || StringUtil.isBlank(className)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        if (intent.resolveActivity(context.getPackageManager()) == null && context.getPackageManager().resolveActivity(intent, 0) == null) { // 说明系统中不存在这个activity
            if (CollectionUtil.notEmpty(context.getPackageManager().queryIntentActivities(intent, 0))) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * UTF-8 解码
     */
    public static String getURLDecoderUrl(String url) {
        if (StringUtil.isBlank(url)) {
            return null;
        }

        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 打开系统浏览器
     */
    public static boolean goSystemBrowser(Context context, String APP_PACKAGE, String APP_ACTIVITY, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);

            if (AppUtil.isClassExist(context, APP_PACKAGE, APP_ACTIVITY)) {
                intent.setClassName(APP_PACKAGE, APP_ACTIVITY);
                context.startActivity(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 应用是否运行在前台
     */
    public static boolean isAppOnForeground(Context context) {
        if (ObjectUtil.isNull(context) || ObjectUtil.isNull(context.getApplicationContext())) {
            return false;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            ActivityManager activityManager = (ActivityManager) applicationContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = applicationContext.getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            if (CollectionUtil.isEmpty(appProcesses) || StringUtil.isBlank(packageName)) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (ObjectUtil.nonNull(appProcess) && StringUtil.isNotBlank(appProcess.processName) && appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean dial(String phoneNum) {
        try {
            IntentUtil.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean mailto(String toEmailAddress) {
        try {
            IntentUtil.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + toEmailAddress)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Bundle homeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("module", "hybridMall");
        bundle.putString("router", "/dashboard/homepage");
        return bundle;
    }

    public static boolean checkinitialPropertiesValid(Bundle properties) {
        if (ObjectUtil.nonNull(properties)) {
            final String router = properties.getString("router");
            return !StringUtil.isBlank(router);
        }
        return false;
    }
}
