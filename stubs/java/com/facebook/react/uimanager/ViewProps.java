// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.uimanager;

/** Names of the style props of views. */
public class ViewProps {

    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
}
