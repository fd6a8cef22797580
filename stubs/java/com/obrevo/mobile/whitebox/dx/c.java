// A small stand-in for the DX whitebox SDK helpers (com.obrevo.mobile.whitebox.dx), Java wrappers of a
// native library that cannot load here; they keep the app context and claim nothing.
package com.obrevo.mobile.whitebox.dx;

import android.content.Context;

/** Holds the application context for the callbacks. */
public class c {

    private static Context sContext;

    public static void a(Context context) {
        sContext = context;
    }

    public static Context a() {
        return sContext;
    }
}
