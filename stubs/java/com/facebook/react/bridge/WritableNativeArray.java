// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

/** The array type the bridge hands to and from JS; here a JavaOnlyArray. */
public class WritableNativeArray extends JavaOnlyArray {

    public WritableNativeArray() {
    }
}
