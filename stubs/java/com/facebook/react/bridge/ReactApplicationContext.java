// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import android.content.Context;

/** The ReactContext of the whole app, made on the application context. */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
