/*
 * Exposes QXPayDeskAPIModule to JavaScript as this package's only native module, created anew for
 * the supplied React context, with no view managers registered.
 */
package com.qx.wz.qxwz.hybird.paydesk;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayDeskAPIPackage implements ReactPackage {


    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new instance per call, so the module's stored activity and promise belong to the
        // context it was built for.
        modules.add(new QXPayDeskAPIModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
