// A small stand-in for the DX whitebox SDK helpers (com.obrevo.mobile.whitebox.dx), Java wrappers of a
// native library that cannot load here; they keep the app context and claim nothing.
package com.obrevo.mobile.whitebox.dx;

import android.content.Context;

/** Set-up of the library with the application context. */
public class b {

    public static void a(Context context) {
        c.a(context);
    }
}
