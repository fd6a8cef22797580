// A small stand-in for the DX whitebox SDK helpers (com.obrevo.mobile.whitebox.dx), Java wrappers of a
// native library that cannot load here; they keep the app context and claim nothing.
package com.obrevo.mobile.whitebox.dx;

/** Permission checks for the callbacks. */
public class f {

    /** Whether the app may use permission; the stand-in claims none. */
    public static boolean a(String permission) {
        return false;
    }
}
