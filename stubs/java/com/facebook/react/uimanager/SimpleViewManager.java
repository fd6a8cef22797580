// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.uimanager;

import android.view.View;

/** A ViewManager for views that lay out no React children. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
