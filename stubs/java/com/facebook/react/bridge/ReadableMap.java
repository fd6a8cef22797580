// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A JS object seen from Java. Numbers are doubles, as in JS. */
public interface ReadableMap {

    boolean hasKey(@NonNull String name);

    boolean isNull(@NonNull String name);

    boolean getBoolean(@NonNull String name);

    double getDouble(@NonNull String name);

    int getInt(@NonNull String name);

    @Nullable
    String getString(@NonNull String name);

    @Nullable
    ReadableArray getArray(@NonNull String name);

    @Nullable
    ReadableMap getMap(@NonNull String name);

    @NonNull
    ReadableType getType(@NonNull String name);

    @NonNull
    Iterator<Map.Entry<String, Object>> getEntryIterator();

    @NonNull
    ReadableMapKeySetIterator keySetIterator();

    /** A plain copy: nested maps become HashMaps and arrays ArrayLists. */
    @NonNull
    HashMap<String, Object> toHashMap();
}
