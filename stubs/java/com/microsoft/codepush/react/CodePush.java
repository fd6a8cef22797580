// A small stand-in for react-native-code-push (com.microsoft.codepush.react), whose native side needs a
// running React Native; only the constructor RnHost.kt calls is here, and the package adds no modules or
// views.
package com.microsoft.codepush.react;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {

    private final String mDeploymentKey;
    private final String mServerUrl;
    private final boolean mIsDebugMode;

    /** Keeps the settings; no update is looked for (the app has its own RNUpdateManager). */
    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        mDeploymentKey = deploymentKey;
        mIsDebugMode = isDebugMode;
        mServerUrl = serverUrl;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
