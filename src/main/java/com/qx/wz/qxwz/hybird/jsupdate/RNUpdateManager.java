/*
 * Keeps one app-wide manager that picks which JavaScript bundle the React Native host loads and
 * fetches new bundles from an update server. init must run first: it builds the settings store,
 * the on-disk package store and the HTTP client, and reads the app version. It then settles any
 * pending update left by the last launch, rolling it back if it was still marked loading.
 * getJSBundleFile returns either a downloaded bundle path or the assets bundle, and records which
 * one runs. syncInternal works on a background thread: it clears the pending mark, reports deploy
 * status, asks the server for an update, downloads it and stores it as pending for the next
 * restart.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.NoSuchKeyException;
import com.qx.wz.qxwz.util.TimeUtil;
import com.qx.wz.res.net.HttpService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RNUpdateManager {

    private static final String CHECK_UPDATE_PATH = "/update_check";

    private static final String DEPLOY_PATH = "/report_status/deploy";

    private static final String DOWNLOAD_PATH = "/report_status/download";

    private static final String PUBLIC_PREFIX_URL = "/v0.1/public/codepush";

    /**
     * Matches an underscore plus the word character after it, so lineToHump can turn snake_case
     * reply keys into camelCase.
     */
    private static final Pattern linePattern = Pattern.compile("_(\\w)");

    private String mDeploymentKey;

    private Context mContext;

    private boolean mIsDebugMode;

    private String sAppVersion = null;

    private String mClientUniqueId = null;

    private String mPublicKey;

    private RNSettingManager mSettingsManager;

    private JSUpdateManager mUpdateManager;

    private String mBinaryContentsHash = null;

    /**
     * Set on the launch that first runs a newly installed package; isFirstRun reads it, and
     * getJSBundleFileInternal resets it when it falls back to the assets bundle.
     */
    private boolean mDidUpdate = false;

    /**
     * True while the assets bundle is the one loaded; getCurrentPackage then flags the stored
     * package with _isDebugOnly.
     */
    private boolean sIsRunningBinaryVersion = false;

    private boolean sNeedToReportRollback = false;

    private boolean sTestConfigurationFlag = false;

    private HttpService mHttpService;

    /**
     * Static, so the value from init, or from the ServerUrl string resource, replaces this default
     * for the whole process; all three request URLs are built from it plus PUBLIC_PREFIX_URL.
     */
    private static String mServerUrl = "https://codepush.appcenter.ms/";

    private static class JSUpdateManagerFactory {
        /**
         * Holder class: JVM class initialization creates the instance once, on the first
         * getInstance call, even if several threads make that call at the same time.
         */
        private static RNUpdateManager instance = new RNUpdateManager();
    }

    private RNUpdateManager() {
    }

    public static RNUpdateManager getInstance() {
        return JSUpdateManagerFactory.instance;
    }

    /**
     * 初始化
     * @param deploymentKey 部署 key
     * @param context 上下文
     * @param isDebugMode
     * @param serverUrl
     */
    public void init(String deploymentKey, Context context, boolean isDebugMode, String serverUrl){
        mDeploymentKey = deploymentKey;
        mContext = context;
        mIsDebugMode = isDebugMode;
        // Set before the string-resource lookup below, so a non-empty ServerUrl resource overrides
        // this argument.
        mServerUrl = serverUrl;

        mSettingsManager = new RNSettingManager(context);
        mUpdateManager = new JSUpdateManager(context.getFilesDir().getAbsolutePath());
        mHttpService = new HttpService();
        // The version must be known before initializeUpdateAfterRestart, because
        // hasBinaryVersionChanged compares it with the stored package's targetBinaryRange; if the
        // lookup fails it stays null.
        if(sAppVersion == null){
            try {
                sAppVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // In debug mode the update directory under the files dir is copied to external storage;
        // any failure is only logged, so init carries on.
        if (mIsDebugMode) {
            try {
                FileUtils.copyDirectoryContents(context.getFilesDir().getAbsolutePath() + File.separator + "CodePush",
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "testhotupdate");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String publicKeyFromStrings = getCustomPropertyFromStringsIfExist("PublicKey");
        if (publicKeyFromStrings != null) {
            this.mPublicKey = publicKeyFromStrings;
        }

        String serverUrlFromStrings = getCustomPropertyFromStringsIfExist("ServerUrl");
        if (serverUrlFromStrings != null) {
            mServerUrl = serverUrlFromStrings;
        }

        // initEnv fills the client id that every status report and update check sends;
        // initializeUpdateAfterRestart comes last because it needs both managers and sAppVersion
        // in place.
        initEnv();
        initializeUpdateAfterRestart();
    }

    /**
     * 获取js bundle 路径
     * @return js bundle
     */
    public String getJSBundleFile(){
        return getJSBundleFile("index.android.bundle");
    }

    /**
     * 获取js bundle 路径
     * @return js bundle
     */
    public String getJSBundleFile(String fileName){
        return getJSBundleFileInternal(fileName);
    }

    /**
     * 获取js bundle 路径
     * @return js bundle
     */
    public String getJSBundleFileInternal(String assetsBundleFileName) {
        String binaryJsBundleUrl = "assets://" + assetsBundleFileName;
        RNBaseUtils.log("getJSBundleFileInternal  ");
        String packageFilePath = null;
        try {
            // 就是检查最新的bundle 目录是否存在 ，该方法里面做了是否有bunlde文件的判断
            packageFilePath = mUpdateManager.getCurrentPackageBundlePath(assetsBundleFileName);
        } catch (RuntimeException e) {
            // Our attempts to read the diff copy failed for
            // some reason, so clear the pending update state
            // and use the binary bundle instead
            // 更新失败时候的处理
            RNBaseUtils.log(e.getMessage());
            // A failed read discards all downloaded packages and the pending and failed records;
            // packageFilePath stays null, so the assets bundle is used.
            clearUpdates();
        }

        if (packageFilePath == null) {
            // There has not been any downloaded updates.
            RNBaseUtils.logBundleUrl(binaryJsBundleUrl);
            sIsRunningBinaryVersion = true;
            return binaryJsBundleUrl;
        }

        JSONObject packageMetadata = mUpdateManager.getCurrentPackage();
        RNBaseUtils.log("getJSBundleFileInternal  packageMetadata ==   "+packageMetadata);
        // A downloaded bundle is used only when it was installed against this exact APK build time
        // and app version; see isPackageBundleLatest.
        if (isPackageBundleLatest(packageMetadata)) {
            //  说明 packageMetadata 中有有效的文件。
            RNBaseUtils.log("getJSBundleFileInternal  load package data   ");
            RNBaseUtils.logBundleUrl(packageFilePath);
            sIsRunningBinaryVersion = false;
            return packageFilePath;
        } else {
            mDidUpdate = false;
            // 这一步为了避免编译部署 debug APK 的时候 clear一下bundle记录
            if (!mIsDebugMode || hasBinaryVersionChanged(packageMetadata)) {
                RNBaseUtils.log("getJSBundleFileInternal  load binary data and clear update  ");
                clearUpdates();
            }
            RNBaseUtils.log("getJSBundleFileInternal  load binary data   ");
            RNBaseUtils.logBundleUrl(binaryJsBundleUrl);
            sIsRunningBinaryVersion = true;
            return binaryJsBundleUrl;
        }
    }

    private void initEnv() {
        // Initialize the hash value computed from all the binary portions except asset bundle and drawable Resources
        mBinaryContentsHash = RNUpdatUtils.getHashForBinaryContents(mContext, mIsDebugMode);

        // The client id comes from the app's private preferences under key UNIQUEID, with a fixed
        // fallback string when none was stored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        mClientUniqueId = sharedPreferences.getString("UNIQUEID", "1234567890");
    }

    private String getCustomPropertyFromStringsIfExist(String customPropName) {
        String packageName = mContext.getPackageName();
        // Looks up a string resource whose name is a fixed prefix plus the property, e.g.
        // PublicKey. A zero id means there is no such resource, and an empty value is logged; both
        // cases return null.
        int resId = mContext.getResources().getIdentifier("CodePush" + customPropName, "string", packageName);
        if (resId != 0) {
            String property = mContext.getString(resId);
            if (!property.isEmpty()) {
                return property;
            } else {
                RNBaseUtils.log("Specified " + customPropName + " is empty");
            }
        }

        return null;
    }

    private void initializeUpdateAfterRestart() {

        mDidUpdate = false;
        RNBaseUtils.log("initializeUpdateAfterRestart ");

        JSONObject pendingUpdate = mSettingsManager.getPendingUpdate();
        if (pendingUpdate != null) {
            RNBaseUtils.log("initializeUpdateAfterRestart pendingUpdate ==   "+ pendingUpdate);
            JSONObject packageMetadata = mUpdateManager.getCurrentPackage();
            // Nothing is settled when there is no current package, or when the package is stale
            // because the app version changed.
            if (packageMetadata == null ||
                    !isPackageBundleLatest(packageMetadata) && hasBinaryVersionChanged(packageMetadata)) {
                RNBaseUtils.log("Skipping initializeUpdateAfterRestart(), binary version is newer");
                return;
            }

            try {
                // isLoading is the launch handshake: installPackage stores the hash with false,
                // the first restart flips it to true, and reportStatus removes the record once a
                // sync runs. Finding true here means the previous launch never reached that point,
                // so the package is rolled back.
                boolean updateIsLoading = pendingUpdate.getBoolean("isLoading");
                RNBaseUtils.log("initializeUpdateAfterRestart updateIsLoading ==   "+ updateIsLoading);
                // 表明更新出问题了 ，需要回退 bundle
                if (updateIsLoading) {
                    // Pending update was initialized, but notifyApplicationReady was not called.
                    // Therefore, deduce that it is a broken update and rollback.
                    RNBaseUtils.log("Update did not finish loading the last time, rolling back to a previous version.");
                    sNeedToReportRollback = true;
                    rollbackPackage();
                } else {
                    // There is in fact a new update running for the first
                    // time, so update the local state to ensure the client knows.
                    RNBaseUtils.log("initializeUpdateAfterRestart savePendingUpdate updateIsLoading ==  true ");
                    // First run of the new package: marking it loading means that a launch ending
                    // before reportStatus leads to a rollback on the next start.
                    mDidUpdate = true;
                    mSettingsManager.savePendingUpdate(pendingUpdate.getString("hash"),
                        /* isLoading */true);
                }
            } catch (JSONException e) {
                // A pending record without isLoading or hash is only logged and left unchanged.
                e.printStackTrace();
            }
        }
    }

    private void rollbackPackage() {
        RNBaseUtils.log("initializeUpdateAfterRestart rollbackPackage   ");
        JSONObject currentPackage = mUpdateManager.getCurrentPackage();
        // The package is recorded as failed before the store switches back, while
        // getCurrentPackage still returns it. The pending record is removed last, so the next
        // start finds nothing to roll back.
        mSettingsManager.saveFailedUpdate(currentPackage);
        mUpdateManager.rollbackPackage();
        mSettingsManager.removePendingUpdate();
    }

    /**
     * Returns true only when the package carries a binaryModifiedTime equal to this APK's build
     * time and, unless the test flag is set, its targetBinaryRange equals the app version.
     * Example: stored 123, build time 123 and both versions 1.2.0 give true; a new APK with build
     * time 456 gives false.
     */
    private boolean isPackageBundleLatest(JSONObject packageMetadata) {

        try {
            Long binaryModifiedDateDuringPackageInstall = null;
            String binaryModifiedDateDuringPackageInstallString = packageMetadata.optString("binaryModifiedTime", null);
            if (binaryModifiedDateDuringPackageInstallString != null) {
                binaryModifiedDateDuringPackageInstall = Long.parseLong(binaryModifiedDateDuringPackageInstallString);
            }
            RNBaseUtils.log("isPackageBundleLatest   binaryModifiedDateDuringPackageInstallString ==  "+ binaryModifiedDateDuringPackageInstallString);
            RNBaseUtils.log("isPackageBundleLatest   binaryModifiedDateDuringPackageInstall ==  "
                    + (binaryModifiedDateDuringPackageInstall != null
                    ? TimeUtil.getFormatTime("yyyy-MM-dd HH:mm:ss", binaryModifiedDateDuringPackageInstall.longValue())
                    : null));
            String packageAppVersion = packageMetadata.optString("targetBinaryRange", null);
            long binaryResourcesModifiedTime = getBinaryResourcesModifiedTime();
            RNBaseUtils.log("isPackageBundleLatest   binaryResourcesModifiedTime ==  "+ TimeUtil.getFormatTime("yyyy-MM-dd HH:mm:ss", binaryResourcesModifiedTime));
            RNBaseUtils.log("isPackageBundleLatest   packageAppVersion ==  "+ packageAppVersion);
            RNBaseUtils.log("isPackageBundleLatest   sAppVersion ==  "+ sAppVersion);
            // The double negation reduces to equals, so the stored time must match the current
            // build time exactly. A missing time gives false, and an unparseable one lands in the
            // catch below, which also gives false.
            return binaryModifiedDateDuringPackageInstall != null &&
                !binaryModifiedDateDuringPackageInstall.equals(binaryResourcesModifiedTime) !=  true &&
                (isUsingTestConfiguration() || sAppVersion.equals(packageAppVersion));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    private long getBinaryResourcesModifiedTime() {
        try {
            String packageName = mContext.getPackageName();
            // Reads the build-time string resource, strips double quotes and parses the rest as a
            // long; a missing resource or a bad number is logged and 0 is returned.
            int codePushApkBuildTimeId = mContext.getResources().getIdentifier("CODE_PUSH_APK_BUILD_TIME", "string", packageName);
            String codePushApkBuildTime = mContext.getResources().getString(codePushApkBuildTimeId).replaceAll("\"","");
            return Long.parseLong(codePushApkBuildTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public boolean isUsingTestConfiguration() {
        return sTestConfigurationFlag;
    }

    private boolean hasBinaryVersionChanged(JSONObject packageMetadata) {
        String packageAppVersion = packageMetadata.optString("targetBinaryRange", null);
        // Compares the running app version with the package's targetBinaryRange as plain strings;
        // a missing range counts as changed.
        return !sAppVersion.equals(packageAppVersion);
    }

    public void syncInternal(){
        // Runs on the shared thread pool so the network and file work stay off the calling thread;
        // any exception reaching the catch below is only logged and ends the sync.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try{
                    //1. 更新状态为 deplay
                    reportStatus();

                    // LATEST takes neither special branch in getCurrentPackage, so it gets the
                    // stored package with isPending filled in, or null when none is stored.
                    JSONObject currentPackage = getCurrentPackage(RNUpdateState.LATEST.getValue());
                    if(currentPackage != null){
                        currentPackage.put("failedInstall", mSettingsManager.isFailedHash(currentPackage.optString("packageHash")));
                        currentPackage.put("isFirstRun", isFirstRun(currentPackage.optString("packageHash")));
                    }else{
                        // With no stored package, only the app version is set, so the check sends
                        // no package hash or label.
                        currentPackage = new JSONObject();
                        currentPackage.put("appVersion", sAppVersion);
                    }

                    //2. 检查是否需要更新
                    JSONObject updateInfo = checkUpdateRequest(currentPackage);
                    // The reply keys are snake_case and every value becomes a string here, which
                    // is why failedInstall is compared with the text true.
                    JSONObject localPackage = convertLocalPackage(updateInfo);
                    // Stops when the update is marked failed by the server or in the local failed
                    // list, or when it has no download URL.
                    if(localPackage == null || "true".equals(localPackage.optString("failedInstall"))
                            || mSettingsManager.isFailedHash(localPackage.optString("packageHash"))
                            || TextUtils.isEmpty(localPackage.optString("downloadUrl"))){
                        return null;
                    }else{
                        localPackage.put("failedInstall", mSettingsManager.isFailedHash(localPackage.optString("packageHash")));
                        localPackage.put("deploymentKey", mDeploymentKey);
                        Log.d("ReactNative", " checkUpdateRequest localPackage == " + localPackage);
                    }

                    //3. download
                    JSONObject downLoadPackage = downloadUpdate(localPackage);

                    //4. install
                    installPackage(downLoadPackage);
                }catch (Exception e){
                    Log.d("ReactNative", e.getMessage());
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // 清除待定更新并向服务器上报 deploy 状态
    public void reportStatus(){
        // Removing the pending record tells the next start that this package loaded; the deploy
        // report follows it.
        mSettingsManager.removePendingUpdate();
        reportStatusDeployRequest();
    }

    private void reportStatusDeployRequest() {
        try{
            Map<String, Object> params = new HashMap<>();
            params.put("appVersion", sAppVersion);
            params.put("clientUniqueId", mClientUniqueId);
            params.put("deploymentKey", mDeploymentKey);
            params.put("serverUrl", mServerUrl);

            // Posts the app version, client id, deployment key and server URL; the reply is only
            // logged, and errors never reach the caller.
            String response = OkHttpManager.getInstance().postData(mServerUrl + PUBLIC_PREFIX_URL + DEPLOY_PATH, params);
            Log.d("ReactNative", " reportStatusDeployRequest response1 ==  " + response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void reportStatusDownloadRequest(JSONObject downLoadPackage){
        try{
            Map<String, Object> params = new HashMap<>();
            params.put("clientUniqueId", mClientUniqueId);
            params.put("deploymentKey", mDeploymentKey);
            params.put("label", downLoadPackage.optString("label"));

            // Reports the downloaded label to the download endpoint; as with the deploy report,
            // the outcome is only logged.
            String response = OkHttpManager.getInstance().postData(mServerUrl + PUBLIC_PREFIX_URL + DOWNLOAD_PATH, params);
            Log.d("ReactNative", " reportStatusDownloadRequest response1 ==  " + response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the current hash, label, app version, deployment key and client id as parameters and
     * returns the update_info object from the JSON reply. Returns null when the request or the
     * parsing fails, or when that object is absent.
     */
    public JSONObject checkUpdateRequest(JSONObject currentPackage){
        try{
            Log.d("ReactNative", " checkUpdateRequest current package  ==  " + currentPackage);
            Map<String, Object> params = new HashMap<>();
            params.put("deployment_key", mDeploymentKey);
            params.put("app_version", sAppVersion);
            String packageHash = currentPackage.optString("packageHash");
            params.put("package_hash", packageHash);
            Log.d("ReactNative", " checkUpdateRequest packageHashKey  ==  " + packageHash);
            params.put("is_companion", "");
            params.put("label", currentPackage.optString("label"));
            Log.d("ReactNative", " checkUpdateRequest label  ==  " + currentPackage.optString("label"));
            params.put("client_unique_id", mClientUniqueId);

            Response response = OkHttpManager.getInstance().getData(mServerUrl + PUBLIC_PREFIX_URL + CHECK_UPDATE_PATH, params);
            JSONObject responseData = new JSONObject(response.body().string());
            // Copies update_info into a new object; a reply without it throws here, so the method
            // returns null.
            responseData = new JSONObject(responseData.optJSONObject("update_info").toString());
            return responseData;
        }catch (Exception e){
            Log.d("ReactNative", e.getMessage());
        }
        return null;
    }

    private JSONObject convertLocalPackage(JSONObject updateInfo) {
        Iterator<?> it = updateInfo.keys();
        Map<String, Object> data = new HashMap<>();
        while (it.hasNext()){
            String key = it.next().toString();
            String value = updateInfo.optString(key);
            data.put(lineToHump(key), value);
        }

        return new JSONObject(data);
    }

    /**
     * Lowercases the key, then replaces each underscore and the character after it with that
     * character in uppercase, e.g. PACKAGE_HASH becomes packageHash and download_url becomes
     * downloadUrl.
     */
    public static String lineToHump(String str) {
        str = str.toLowerCase();
        Matcher matcher = linePattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Picks a package by the requested state. PENDING gives null unless the current hash is
     * pending. RUNNING with a pending package gives the previous package instead. Every other case
     * gives the current package with isPending added.
     */
    private JSONObject getCurrentPackage(int updateState) {
        try {
            JSONObject currentPackage = mUpdateManager.getCurrentPackage();
            Log.d("ReactNative", " getCurrentPackage == " + currentPackage);
            if (currentPackage == null)
                return null;

            Boolean packageIsPending = false;

            if (currentPackage.has("packageHash")) {
                String currentHash = currentPackage.optString("packageHash", null);
                packageIsPending = mSettingsManager.isPendingUpdate(currentHash);
            }

            if (updateState == RNUpdateState.PENDING.getValue() && packageIsPending == false) {
                Log.d("ReactNative", " CodePushUpdateState.PENDING.getValue() ");
                // The caller wanted a pending package, but there isn't one.
                return null;
            } else if (updateState == RNUpdateState.RUNNING.getValue() && packageIsPending == true) {
                JSONObject previousPackage = mUpdateManager.getPreviousPackage();
                // The caller wants the previous package, but there isn't one.
                Log.d("ReactNative", " CodePushUpdateState.RUNNING.getValue() ");
                if (previousPackage == null) {
                    return null;
                }

                return previousPackage;
            }

            // When the binary bundle is running, mark the package as debug-only.
            if (sIsRunningBinaryVersion) {
                RNBaseUtils.setJSONValueForKey(currentPackage, "_isDebugOnly", true);
            }

            RNBaseUtils.setJSONValueForKey(currentPackage, "isPending", packageIsPending);
            Log.d("ReactNative", " CodePushUpdateState.else.getValue() ");
            return currentPackage;
        } catch (RuntimeException e) {
            // 解析json异常
            Log.d("ReactNative", e.getMessage());
            // Don't rethrow the exception because we want to allow the CodePush API to
            // attempt to recover from this state (e.g. return null if no update is on disk).
            clearUpdates();
        } catch (Exception e) {
            // 其他异常
            Log.d("ReactNative", e.getMessage());
            RNBaseUtils.log(e);
        }

        return null;
    }

    /**
     * Removes the downloaded packages and both the pending and failed records, so
     * getJSBundleFileInternal falls back to the assets bundle.
     */
    private void clearUpdates() {
        mUpdateManager.clearUpdates();
        mSettingsManager.removePendingUpdate();
        mSettingsManager.removeFailedUpdates();
    }

    private boolean isFirstRun(String packageHash) {
        boolean isFirstRun = false;
        try {
            // True only on the launch that promoted a pending package, which sets mDidUpdate, and
            // only for the hash that is now current; a null or empty hash gives false.
            if (mDidUpdate
                    && packageHash != null
                    && packageHash.length() > 0
                    && packageHash.equals(mUpdateManager.getCurrentPackageHash())) {
                // Return true only if the current app was just updated to use the provided package
                isFirstRun = true;
            }
        } catch (Exception e) {
            // Unable to determine first run
            RNBaseUtils.log(e);
        }
        return isFirstRun;
    }

    /**
     * Stamps the package with this APK's build time before the download, so isPackageBundleLatest
     * accepts it later. It then downloads, reads the stored package back by hash and reports it. A
     * RuntimeException records the package as failed, so later syncs skip its hash; any failure
     * returns null.
     */
    private JSONObject downloadUpdate(JSONObject localPackage){

        // Set new value time of binaryModifiedTime
        RNBaseUtils.setJSONValueForKey(localPackage, "binaryModifiedTime", "" + getBinaryResourcesModifiedTime());
        Log.d("ReactNative", "start download package ");
        try {
            Log.d("ReactNative", "before use update manager download package ");
            mUpdateManager.downloadPackage(localPackage, "index.android.bundle",null, mPublicKey);
            JSONObject downloadedPackage = mUpdateManager.getPackage(tryGetString(localPackage, "packageHash"));
            //报告下载的信息到服务器
            reportStatusDownloadRequest(downloadedPackage);

            return downloadedPackage;
        } catch (RuntimeException e) {
            // 保存失败信息到本地
            mSettingsManager.saveFailedUpdate(localPackage);
            Log.d("ReactNative", e.getMessage());
        } catch (Exception e) {
            Log.d("ReactNative", e.getMessage());
        }

        return null;
    }

    private String tryGetString(JSONObject json, String key) {
        try {
            return json.optString(key);
        } catch (NoSuchKeyException e) {
            return null;
        }
    }

    /**
     * Hands the downloaded package to the store and saves its hash as pending with isLoading
     * false. On the next restart, initializeUpdateAfterRestart marks it loading and
     * getJSBundleFileInternal can load it.
     */
    private void installPackage(JSONObject downloadedPackage){
        try {
            Log.d("ReactNative", " start  installPackage ");
            // 安装包
            mUpdateManager.installPackage(downloadedPackage, mSettingsManager.isPendingUpdate(null));
            // 保存当前Hash
            String hashToSave = tryGetString(downloadedPackage, "packageHash");
            if (hashToSave != null) {
                mSettingsManager.savePendingUpdate(hashToSave,/* isLoading */false);
            }

        } catch (Exception e) {
            Log.d("ReactNative", e.getMessage());
        }
    }

}
