/*
 * Exposes app details through private static methods: a work directory, the package name, the
 * package resource path, two certificate lists from h, and the Wi-Fi SSID, each taking its Context
 * from c.a().
 */
package com.obrevo.mobile.whitebox.utils;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obrevo.mobile.whitebox.dx.a;
import com.obrevo.mobile.whitebox.dx.c;
import com.obrevo.mobile.whitebox.dx.f;
import com.obrevo.mobile.whitebox.dx.h;

import java.io.File;

public final class JNIHelper {

    @a
    private static String getWorkDir() {
        File internalFilesDir = c.a().getFilesDir();
        File workDir = new File(internalFilesDir, "stee");
        // The mkdirs result is ignored, so the path is returned even if creating the directory
        // fails.
        if (!workDir.exists()) {
            workDir.mkdirs();
        }
        return workDir.getAbsolutePath();
    }

    @a
    private static byte[][] getCertsListByAPK() {
        return h.b();
    }

    @a
    private static byte[][] getCertsListByAPI() {
        return h.a();
    }

    @a
    private static String getPackageResourcePath() {
        return c.a().getPackageResourcePath();
    }

    @a
    private static String getPkgName() {
        return c.a().getPackageName();
    }

    @a
    private static String getWIFISSID() {
        WifiInfo wifiInfo = null;
        // The SSID is read only when f.a accepts ACCESS_WIFI_STATE; otherwise, or when there is no
        // connection info, null is returned.
        if (f.a(Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) c.a().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
        }
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }
}
