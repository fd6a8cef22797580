// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/**
 * The map type the bridge hands to and from JS. On a device it lives in native memory; here it is
 * a JavaOnlyMap that, like the native one, throws NoSuchKeyException for a missing key and for a
 * null read as boolean or number.
 */
public class WritableNativeMap extends JavaOnlyMap {

    public WritableNativeMap() {
    }

    @Override
    protected @Nullable Object value(String name, boolean nullable) {
        if (!hasKey(name) || (!nullable && isNull(name))) {
            throw new NoSuchKeyException(name);
        }
        return super.value(name, nullable);
    }
}
