// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.modules.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The core module behind device events; RCTDeviceEventEmitter sends events to JS listeners. */
public class DeviceEventManagerModule extends ReactContextBaseJavaModule {

    /** The JS side's DeviceEventEmitter. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(@NonNull String eventName, @Nullable Object data);
    }

    public DeviceEventManagerModule(ReactApplicationContext reactContext,
                                    @Nullable DefaultHardwareBackBtnHandler backBtnHandler) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "DeviceEventManager";
    }
}
