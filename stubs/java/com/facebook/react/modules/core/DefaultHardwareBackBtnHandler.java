// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.modules.core;

/** Runs the default back action when JS does not take the back press. */
public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
