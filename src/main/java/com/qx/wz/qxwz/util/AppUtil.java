/*
 * Collects app-wide helpers: red-dot badges on views, an SMS resend countdown kept in a TextView's
 * tag, showing and hiding the keyboard, process and task checks through ActivityManager, and
 * intents that open the main screen, the web view, a browser, the dialer, a mail app and the
 * push-message screens. getSms and stopSmsCount share one rule: a running TimeCount lives in the
 * view's tag, so stopping and restarting both go through that tag. goToBrowser falls back to
 * goSystemBrowser, which checks with isClassExist before launching. Both push entry points fill
 * the intent through putPushExtras; the String variants first turn JSON text into a map with
 * parsePushExtras.
 */
package com.qx.wz.qxwz.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.push.dialog.PushAlertDialog;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.ActivityUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.KeyboardUtils;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.TimeCount;
import com.qx.wz.view.BadgeView;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppUtil {

    private final static String TAG = "AppUtil";
    // Colour of highlighted key words.
    private static final String HIGHLIGHT_COLOR = "#ff9e3e";


    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * add red dot , whether there are new msg to alert
     */
    public static void addRedDotNum(Context context, View view, int num) {
        // Builds a new BadgeView on every call. The overload below reuses a badge that the caller
        // keeps.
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
        // Only hides the badge. It stays attached to its view and shows again once it is made
        // visible.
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
        // Only a TimeCount that getSms stored in the tag is stopped, and any other tag is left
        // alone. Clearing the tag afterwards lets the next getSms start a fresh countdown.
        if (input_phone_tv != null && input_phone_tv.getTag() != null && input_phone_tv.getTag() instanceof TimeCount) {
            TimeCount timeCount = (TimeCount) input_phone_tv.getTag();
            if (!timeCount.isFinish()) {
                timeCount.finish();
            }
            input_phone_tv.setTag(null);
        }
    }

    /**
     * go to web view
     */
    public static void goWebView(Context context) {
        // Opens the in-app web view on a fixed service-agreement page, with the title bar's right
        // icon hidden.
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
            // Only the first ten running tasks are checked. An activity that is running but is not
            // the base of its task gives false.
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
        // Any process whose name exactly equals packageName counts as running, whatever its
        // importance.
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
                    // The first process named like this package decides the result: foreground
                    // importance gives true and any other importance gives false. No match at all
                    // gives false.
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
        // The URL is percent-decoded before parsing. Blank input decodes to null, so nothing is
        // opened.
        url = getURLDecoderUrl(url);
        if (ObjectUtil.nonNull(context) && StringUtil.isNotBlank(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                // When no app accepts the VIEW intent and startActivity throws, the stock browser
                // is tried, then the WebView shell. Each attempt checks that its activity exists
                // before launching.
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
        // When both resolve calls find nothing, queryIntentActivities decides: any listed match
        // gives true. If either resolve call finds the activity, the method returns true at once.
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
            // URLDecoder also turns '+' into a space. UTF-8 is always supported, so the catch only
            // keeps the input unchanged.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 打开系统浏览器
     */
    public static boolean goSystemBrowser(Context context, String packageName, String activityName, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);

            // The explicit component is set only after isClassExist confirms it exists. Any
            // exception while parsing or starting returns false instead of propagating.
            if (AppUtil.isClassExist(context, packageName, activityName)) {
                intent.setClassName(packageName, activityName);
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
                // Unlike isAppRunInFront, every process with the package's name is checked, not
                // just the first. Any exception gives false.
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
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. A launch that throws returns false.
            IntentUtil.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean mailto(String toEmailAddress) {
        try {
            // ACTION_SENDTO with a mailto: URI is offered to email apps only. A launch failure
            // returns false.
            IntentUtil.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + toEmailAddress)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes to the "hybridMall" module's home page. checkinitialPropertiesValid accepts this
     * bundle because its router is not blank.
     */
    public static Bundle homeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("module", "hybridMall");
        bundle.putString("router", "/dashboard/homepage");
        return bundle;
    }

    /**
     * A null bundle, or one whose "router" is missing or blank, is invalid.
     */
    public static boolean checkinitialPropertiesValid(Bundle properties) {
        if (ObjectUtil.nonNull(properties)) {
            final String router = properties.getString("router");
            return !StringUtil.isBlank(router);
        }
        return false;
    }

    /**
     * Starts the 60 s resend countdown on a "get code" text: it is disabled and shows the seconds
     * left, then gets its text back and is enabled again.
     */
    public static void getSms(TextView textView) {
        getSms(textView, null);
    }

    /**
     * Same, and tells {@code countDown} (may be null) when the countdown ends.
     */
    public static void getSms(final TextView textView, final SmsCountDown countDown) {
        if (textView == null) {
            return;
        }
        // A countdown still running on this view is replaced.
        stopSmsCount(textView);
        // The label is saved before the view is disabled, so onFinish can put back whatever text
        // the view had.
        final CharSequence originalText = textView.getText();
        textView.setEnabled(false);
        TimeCount timeCount = new TimeCount(new TimeCount.MyTime() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. Example: 59001 ms gives 60000 /
                // 1000 = 60, and 59000 ms gives 59999 / 1000 = 59.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // The tag is cleared first, so a later stopSmsCount finds nothing left to stop.
                textView.setTag(null);
                textView.setText(originalText);
                textView.setEnabled(true);
                if (countDown != null) {
                    countDown.countDownFinish();
                }
            }
        });
        // The tag is set before start, so stopSmsCount can find and cancel this countdown from the
        // first tick on.
        textView.setTag(timeCount);
        timeCount.start();
    }

    /**
     * Hides the soft keyboard of the activity behind {@code context}.
     */
    public static void hideSoftKeyboard(Context context) {
        // Does nothing when no activity can be found behind the context.
        Activity activity = ActivityUtil.scanForActivity(context);
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }

    /**
     * Shows the soft keyboard for the focused view of the activity behind {@code context}.
     */
    public static void openSoftKeyboard(Context context) {
        Activity activity = ActivityUtil.scanForActivity(context);
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With a focused view the keyboard is shown for that view. Without one, toggleSoftInput
        // shows it with no target view.
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Opens the main screen on the given tab (a MainTab index) and closes the screens above it.
     */
    public static void goMain(Context context, int tabIndex) {
        if (ObjectUtil.isNull(context)) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(IntentKey.GO_MAIN, tabIndex);
        // CLEAR_TOP closes the screens above an existing MainActivity. SINGLE_TOP lets that
        // instance receive the intent with the tab index instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtil.startActivity(context, intent);
    }

    /**
     * Colours every occurrence of the keywords in {@code text} (the span's text). Keywords are
     * separated by commas (either width) or "|"; blank input changes nothing.
     */
    public static void highlightedKeyWords(SpannableString spannableString, String keyWords, String text) {
        if (spannableString == null || StringUtil.isBlank(keyWords) || StringUtil.isBlank(text)) {
            return;
        }
        // Example: "GPS，RTK|CORS" splits into three words. The empty pieces left by ",," or a
        // trailing comma are skipped below.
        for (String keyWord : keyWords.split("[,，|]")) {
            String word = keyWord.trim();
            if (word.isEmpty()) {
                continue;
            }
            int index = text.indexOf(word);
            // The bound keeps spans inside the spannable when text is longer than it. Example:
            // word "RTK" in "RTK and RTK" colours 0–3 and 8–11. The next search starts after each
            // match, so overlapping matches are not coloured.
            while (index >= 0 && index + word.length() <= spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)),
                        index, index + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(word, index + word.length());
            }
        }
    }

    /**
     * Shows a push message over the running app (PushAlertDialog) with the push extras
     * msgNo/type/login/ext.
     */
    public static void showPushAlertDialog(Context context, String title, String summary, Map<String, String> extraMap) {
        if (ObjectUtil.isNull(context)) {
            return;
        }
        Intent intent = new Intent(context, PushAlertDialog.class);
        putPushExtras(intent, title, summary, extraMap);
        // NEW_TASK is required to start an activity from a context that is not an activity, such
        // as a push receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtil.startActivity(context, intent);
    }

    /**
     * Same, with the extras as a JSON object text.
     */
    public static void showPushAlertDialog(Context context, String title, String summary, String extraMap) {
        showPushAlertDialog(context, title, summary, parsePushExtras(extraMap));
    }

    /**
     * Brings the app up on its React Native home with the push message, which shows it there.
     */
    public static void doPushWakeUpApp(Context context, String title, String summary, String extraMap) {
        if (ObjectUtil.isNull(context)) {
            return;
        }
        Intent intent = new Intent(context, CommonReactActivity.class);
        putPushExtras(intent, title, summary, parsePushExtras(extraMap));
        // CLEAR_TOP closes any screens above an existing CommonReactActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentUtil.startActivity(context, intent);
    }

    private static void putPushExtras(Intent intent, String title, String summary, Map<String, String> extraMap) {
        intent.putExtra("PUSH_TITLE", title);
        intent.putExtra("PUSH_CONTENT", summary);
        // Push extras are copied only when the map has entries. A key missing from the map becomes
        // a null extra.
        if (CollectionUtil.notEmpty(extraMap)) {
            intent.putExtra("PUSH_MSGNO", extraMap.get("msgNo"));
            intent.putExtra("PUSH_TYPE", extraMap.get("type"));
            intent.putExtra("PUSH_LOGIN", extraMap.get("login"));
            intent.putExtra("PUSH_EXT", extraMap.get("ext"));
        }
    }

    /**
     * Push extras from JSON object text; empty for blank or malformed text.
     */
    private static Map<String, String> parsePushExtras(String extraMap) {
        Map<String, String> map = new HashMap<>();
        if (StringUtil.isBlank(extraMap)) {
            return map;
        }
        try {
            JSONObject object = JSON.parseObject(extraMap);
            if (object != null) {
                for (Map.Entry<String, Object> entry : object.entrySet()) {
                    // Non-string JSON values are stored as their text, and JSON null stays null.
                    // Example: {"msgNo":12} gives "12".
                    map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        } catch (Exception e) {
            // Malformed text is logged rather than thrown. The caller gets the map as built so
            // far, which is empty when parsing itself failed.
            Logger.e("bad push extras: " + extraMap);
        }
        return map;
    }
}
