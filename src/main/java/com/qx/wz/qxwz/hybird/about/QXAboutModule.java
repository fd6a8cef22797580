/*
 * A React Native module that gives JS the About screen's data and actions: version strings, cache
 * size and clearing, an update prompt built from stored preference values, the app's signing
 * SHA-1, the debug flag and a jump to LabActivity. Methods that take a Promise answer with
 * Result.success around a WritableMap, except cacheSize, which rejects when reading the size
 * throws. appSha1 also runs checkConfigSafe, which in debug builds schedules the process to be
 * killed 10 seconds later when the stored "config_key" is not a prefix of the SHA-1.
 */
package com.qx.wz.qxwz.hybird.about;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.lab.LabActivity;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.HotPatch;
import com.qx.wz.utils.DataCleanManager;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.UtilsKt;

import java.util.concurrent.TimeUnit;

public class QXAboutModule extends ReactContextBaseJavaModule {

    /**
     * The ReactApplicationContext passed to the constructor, used for preferences-free calls that
     * need a Context: cache size, cache clearing, the signature and the Toast.
     */
    private Context mContext;
    public QXAboutModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    /**
     * 应用版本号，最新版本号，热更新版本号
     * @param mPromise 回调
     */
    @ReactMethod
    public void latestVersion(Promise mPromise){
        WritableMap map = Arguments.createMap();
        // currentVersion is the installed app's versionName, the version AppUpdate compares with
        // "VERSION". It stays empty if the package lookup fails.
        map.putString("currentVersion", AppUpdate.currentVersion(mContext));
        // Read from the "VERSION" preference, the same key updateApp passes to alertDownLoadTips
        // as the version to offer.
        map.putString("latestVersion", SharedUtil.getPreferStr("VERSION"));
        // The hot-patched JS bundle's hash version, so JS can show which bundle is running.
        map.putString("hybridVersion", HotPatch.Companion.getJsHashVersion());
        mPromise.resolve(Result.success(map));
    }

    /**
     * 缓存大小
     * @param mPromise
     */
    @ReactMethod
    public void cacheSize(Promise mPromise){
        // Any exception while measuring rejects the promise with it, so JS gets a rejection
        // instead of a Result.
        try {
            WritableMap map = Arguments.createMap();
            map.putString("cacheSize", DataCleanManager.getTotalCacheSize(mContext));
            mPromise.resolve(Result.success(map));
        }catch (Exception e){
            e.printStackTrace();
            mPromise.reject(e);
        }
    }

    /**
     *  清除缓存
     * @param mPromise
     */
    @ReactMethod
    public void clearCache(Promise mPromise){
        // clearCache never rejects: a failure resolves with isSuccess false, and the inner try
        // resolves false again if building or resolving that answer itself throws.
        try {
            DataCleanManager.clearAllCache(mContext);
            WritableMap map = Arguments.createMap();
            map.putBoolean("isSuccess", true);
            mPromise.resolve(Result.success(map));
        }catch (Exception e){
            try {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isSuccess", false);
                mPromise.resolve(Result.success(map));
                e.printStackTrace();
            }catch (Exception ex){
                WritableMap map = Arguments.createMap();
                map.putBoolean("isSuccess", false);
                mPromise.resolve(Result.success(map));
                ex.printStackTrace();
            }
        }
    }

    /**
     * 更新app版本
     */
    @ReactMethod
    public void updateApp(){
        // The listener ignores every status change, and updateApp takes no Promise, so JS gets no
        // answer about the update.
        AppUpdate update = new AppUpdate(new AppUpdate.AppUpdateListener() {
            @Override
            public void onStatusChanged(int code, Object data) {

            }
        });
        // All arguments come from preferences: "UPDATEURL", "UPDATETPYE" (spelled so, default 0),
        // "VERSION", "CONTENT", "UPDATESIZE" (default 0) and "apkMd5". The keys must match exactly
        // the ones stored elsewhere.
        update.alertDownLoadTips(getCurrentActivity(), SharedUtil.getPreferStr("UPDATEURL"), SharedUtil.getPreferInt("UPDATETPYE", 0), SharedUtil.getPreferStr("VERSION"), SharedUtil.getPreferStr("CONTENT"), SharedUtil.getPreferInt("UPDATESIZE", 0),SharedUtil.getPreferStr("apkMd5"));
    }

    @ReactMethod
    public void appSha1(Promise mPromise){
        String sha1 = UtilsKt.getSHA1Signature(mContext);
        // The check runs before the reply, so a mismatch shows the Toast and schedules the exit
        // while JS still receives the value.
        checkConfigSafe(sha1);
        Logger.d("appCheck jsha1:" + sha1);
        WritableMap map = Arguments.createMap();
        // A null signature becomes the literal "no sha1", so JS always gets a string.
        map.putString("appSha1", sha1 == null ? "no sha1" : sha1);
        mPromise.resolve(Result.success(map));
    }

    /**
     * 是否是debug模式
     */
    @ReactMethod
    public void isDebug(Promise mPromise){
        WritableMap map = Arguments.createMap();
        map.putBoolean("debug", Static.DEBUG);
        mPromise.resolve(Result.success(map));
    }

    /**
     * 跳转debug界面
     */
    @ReactMethod
    public void jumpDebugUi(Promise mPromise){
        IntentUtil.startActivity(LabActivity.class);
        if (mPromise != null) {
            // The promise is checked for null; when present it resolves with an empty map right
            // after the activity is started.
            mPromise.resolve(Result.success(Arguments.createMap()));
        }
    }

    /**
     * debug模式下校验签名与配置是否匹配，不匹配则10秒后退出
     *
     */
    private void checkConfigSafe(String sha1) {
        // Release builds and an empty SHA-1 skip the check entirely.
        if(!Static.DEBUG || TextUtils.isEmpty(sha1)){
            return;
        }
        String preferStr_config_key = SharedUtil.getPreferStr("config_key");
        // Matching is by prefix: with config_key "AB:CD", a SHA-1 of "AB:CD:EF…" passes and
        // "AB:CE…" fails. An empty or missing key always counts as a mismatch.
        if(TextUtils.isEmpty(preferStr_config_key) || !sha1.startsWith(preferStr_config_key)){
            Toast.makeText(mContext, "非法配置，10秒后应用将退出", Toast.LENGTH_LONG).show();
            // The no-argument Handler posts to the looper of the thread running appSha1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProcessUtil.killProcess();
                }
            },TimeUnit.SECONDS.toMillis(10));
        }
    }

    @NonNull
    @Override
    public String getName() {
        // The name JS uses to reach this module through NativeModules.
        return "QXAboutModule";
    }
}
