// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A ReadableMap and WritableMap on a plain Java map; numbers are kept as Double, as in JS. */
public class JavaOnlyMap implements ReadableMap, WritableMap {

    /**
     * Keeps every value in one insertion-ordered map; typed getters read through value(), which
     * subclasses can override to refuse a key, and putInt stores a Double, so getType reports
     * Number and getInt on a stored 2.7 returns 2.
     */
    private final Map<String, Object> mBackingMap = new LinkedHashMap<>();

    public JavaOnlyMap() {
    }

    /** The stored value of a key; subclasses may refuse missing keys or nulls. */
    protected @Nullable Object value(String name, boolean nullable) {
        return mBackingMap.get(name);
    }

    @Override
    public boolean hasKey(@NonNull String name) {
        return mBackingMap.containsKey(name);
    }

    @Override
    public boolean isNull(@NonNull String name) {
        return mBackingMap.get(name) == null;
    }

    @Override
    public boolean getBoolean(@NonNull String name) {
        return (Boolean) value(name, false);
    }

    @Override
    public double getDouble(@NonNull String name) {
        return ((Number) value(name, false)).doubleValue();
    }

    @Override
    public int getInt(@NonNull String name) {
        return ((Number) value(name, false)).intValue();
    }

    @Override
    public @Nullable String getString(@NonNull String name) {
        return (String) value(name, true);
    }

    @Override
    public @Nullable ReadableArray getArray(@NonNull String name) {
        return (ReadableArray) value(name, true);
    }

    @Override
    public @Nullable ReadableMap getMap(@NonNull String name) {
        return (ReadableMap) value(name, true);
    }

    @NonNull
    @Override
    public ReadableType getType(@NonNull String name) {
        return typeOf(mBackingMap.get(name));
    }

    @NonNull
    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return Collections.unmodifiableMap(mBackingMap).entrySet().iterator();
    }

    @NonNull
    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mBackingMap.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @NonNull
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mBackingMap.entrySet()) {
            // Nested maps and arrays are turned into HashMaps and ArrayLists here, whereas React
            // Native's JavaOnlyMap copies its backing map as it is and leaves nested values
            // unchanged.
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    @Override
    public void putNull(@NonNull String key) {
        mBackingMap.put(key, null);
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putDouble(@NonNull String key, double value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        mBackingMap.put(key, (double) value);
    }

    @Override
    public void putString(@NonNull String key, @Nullable String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putArray(@NonNull String key, @Nullable ReadableArray value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putMap(@NonNull String key, @Nullable ReadableMap value) {
        mBackingMap.put(key, value);
    }

    static ReadableType typeOf(@Nullable Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap || value instanceof Map) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray || value instanceof List) {
            return ReadableType.Array;
        }
        throw new IllegalArgumentException("Invalid value " + value + " for key");
    }

    static @Nullable Object plain(@Nullable Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JavaOnlyMap && mBackingMap.equals(((JavaOnlyMap) o).mBackingMap);
    }

    @Override
    public int hashCode() {
        return mBackingMap.hashCode();
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }
}
