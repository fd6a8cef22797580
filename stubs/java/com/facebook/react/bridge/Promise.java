// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/** The JS promise of a native method call: settle it once with resolve or reject. */
public interface Promise {

    void resolve(@Nullable Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, String message, Throwable throwable);

    void reject(Throwable throwable);
}
