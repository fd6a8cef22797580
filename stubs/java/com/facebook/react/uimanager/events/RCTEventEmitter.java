// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.uimanager.events;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

/** Sends a view's events to its JS component. */
public interface RCTEventEmitter extends JavaScriptModule {

    void receiveEvent(int targetTag, String eventName, @Nullable WritableMap event);
}
