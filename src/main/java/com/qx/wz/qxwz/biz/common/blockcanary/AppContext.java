/*
 * Supplies BlockCanary with this app's settings for reporting main-thread blocks: a version
 * qualifier, the current user name as uid, the network type, fixed monitor duration and block
 * threshold values, no notification, and the base class's default package lists. The library calls
 * these overrides, and several of them read the shared Static.CONTEXT, so that context has to be
 * set before monitoring starts.
 */
package com.qx.wz.qxwz.biz.common.blockcanary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.Static;

import java.util.List;

/**
 * 自定义Block信息
 *
 */

public class AppContext extends BlockCanaryContext {

    private static final String TAG = "AppContext";

    @Override
    public String provideQualifier() {
        // Starts empty and stays so when the package lookup fails, so the failure is logged and an
        // empty qualifier is returned instead of an exception.
        String qualifier = "";
        try {
            PackageInfo info = Static.CONTEXT.getPackageManager()
                    .getPackageInfo(Static.CONTEXT.getPackageName(), 0);
            // For versionCode 12 and versionName 1.2.0 this builds 12_1.2.0.
            qualifier += info.versionCode + "_" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "provideQualifier exception", e);
        }
        return qualifier;
    }

    @Override
    public String provideUid() {
        return ConfigUtil.getUserName();
    }

    @Override
    public String provideNetworkType() {
        // anything other than a connected wifi network is reported as mobile
        String networkType = "mobile";
        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so without that permission the query is
        // skipped and mobile is reported.
        int permission = Static.CONTEXT.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
        boolean hasPermission = permission == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            ConnectivityManager connectivity =
                    (ConnectivityManager) Static.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // A null info means there is no active network, which also falls back to mobile.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
                networkType = "wifi";
            }
        }
        return networkType;
    }

    @Override
    public int provideMonitorDuration() {
        return 9999;
    }

    @Override
    public int provideBlockThreshold() {
        // Both this value and the 9999 above are handed to BlockCanary unchanged; a main-thread
        // message slower than this threshold is recorded as a block.
        return 500;
    }

    @Override
    public boolean displayNotification() {
        return false;
    }

    @Override
    public List<String> concernPackages() {
        // Returns the same default list as provideWhiteList, so watched and whitelisted packages
        // come from one source.
        return super.provideWhiteList();
    }

    @Override
    public List<String> provideWhiteList() {
        return super.provideWhiteList();
    }

}
