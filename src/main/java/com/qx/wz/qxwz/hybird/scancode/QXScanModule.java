/*
 * Exposes doScan to JS under the module name QXScanModule. It starts the scan screen from the
 * current activity and resolves the promise at once with a success result.
 */
package com.qx.wz.qxwz.hybird.scancode;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.qxwz.biz.scan.ScanActivity;
import com.qx.wz.qxwz.hybird.Result;

public class QXScanModule extends ReactContextBaseJavaModule {
    public QXScanModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void doScan(Promise promise) {
        ScanActivity.startRouterActivity(getCurrentActivity());
        // The scan result is routed natively; JS only learns that the scan screen opened.
        promise.resolve(Result.success());
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up by this name.
        return "QXScanModule";
    }
}
