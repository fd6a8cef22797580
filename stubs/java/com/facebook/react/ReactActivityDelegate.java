// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Does the React work of a ReactActivity: makes the root view, starts the named component in it
 * and passes the activity's lifecycle to the ReactInstanceManager.
 */
public class ReactActivityDelegate {

    private final Activity mActivity;
    private final @Nullable String mMainComponentName;
    private @Nullable ReactRootView mReactRootView;

    public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    /** Initial props of the component. */
    protected @Nullable Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    /** The host of the app, or null when the Application is not a ReactApplication. */
    protected @Nullable ReactNativeHost getReactNativeHost() {
        if (mActivity.getApplication() instanceof ReactApplication) {
            return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
        }
        return null;
    }

    public @Nullable ReactInstanceManager getReactInstanceManager() {
        ReactNativeHost host = getReactNativeHost();
        return host == null ? null : host.getReactInstanceManager();
    }

    public @Nullable String getMainComponentName() {
        return mMainComponentName;
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mMainComponentName != null) {
            loadApp(mMainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        if (mReactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        mReactRootView = createRootView();
        mReactRootView.startReactApplication(getReactInstanceManager(), appKey, getLaunchOptions());
        getPlainActivity().setContentView(mReactRootView);
    }

    protected void onPause() {
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onHostPause(getPlainActivity());
        }
    }

    protected void onResume() {
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onHostResume(getPlainActivity(), (DefaultHardwareBackBtnHandler) getPlainActivity());
        }
    }

    protected void onDestroy() {
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onHostDestroy(getPlainActivity());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onActivityResult(getPlainActivity(), requestCode, resultCode, data);
        }
    }

    /** True when the React instance took the press. */
    public boolean onBackPressed() {
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onBackPressed();
            return true;
        }
        return false;
    }

    public boolean onNewIntent(Intent intent) {
        ReactInstanceManager manager = instanceIfAny();
        if (manager != null) {
            manager.onNewIntent(intent);
            return true;
        }
        return false;
    }

    protected Context getContext() {
        return mActivity;
    }

    protected Activity getPlainActivity() {
        return mActivity;
    }

    private @Nullable ReactInstanceManager instanceIfAny() {
        ReactNativeHost host = getReactNativeHost();
        return host != null && host.hasInstance() ? host.getReactInstanceManager() : null;
    }
}
