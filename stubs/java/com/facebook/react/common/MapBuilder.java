// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

/** Small helpers to build the constant maps that view managers export. */
public class MapBuilder {

    public static <K, V> Map<K, V> of(K k1, V v1) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static final class Builder<K, V> {
        private Map<K, V> mMap = new HashMap<>();
        private boolean mUnderConstruction = true;

        private Builder() {
        }

        public Builder<K, V> put(K k, V v) {
            if (!mUnderConstruction) {
                throw new IllegalStateException("Underlying map has already been built");
            }
            mMap.put(k, v);
            return this;
        }

        public Map<K, V> build() {
            if (!mUnderConstruction) {
                throw new IllegalStateException("Underlying map has already been built");
            }
            mUnderConstruction = false;
            return mMap;
        }
    }
}
