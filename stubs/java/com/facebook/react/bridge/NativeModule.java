// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

/** A Java module that JS can call; getName() is its name on the JS side. */
public interface NativeModule {

    @NonNull
    String getName();
}
