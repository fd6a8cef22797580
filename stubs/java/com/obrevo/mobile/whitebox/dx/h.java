// A small stand-in for the DX whitebox SDK helpers (com.obrevo.mobile.whitebox.dx), Java wrappers of a
// native library that cannot load here; they keep the app context and claim nothing.
package com.obrevo.mobile.whitebox.dx;

/** The app's signing certificates for the callbacks; the stand-in reports none. */
public class h {

    /** Certificates as the package manager gives them. */
    public static byte[][] a() {
        return new byte[0][];
    }

    /** Certificates as read from the APK file. */
    public static byte[][] b() {
        return new byte[0][];
    }
}
