// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A JS object built in Java. */
public interface WritableMap extends ReadableMap {

    void putNull(@NonNull String key);

    void putBoolean(@NonNull String key, boolean value);

    void putDouble(@NonNull String key, double value);

    void putInt(@NonNull String key, int value);

    void putString(@NonNull String key, @Nullable String value);

    void putArray(@NonNull String key, @Nullable ReadableArray value);

    void putMap(@NonNull String key, @Nullable ReadableMap value);
}
