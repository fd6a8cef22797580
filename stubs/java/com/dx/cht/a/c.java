// A small stand-in for the obfuscated APK channel reader of the DX SDK (com.dx.cht), which no registry
// here serves; it finds no channel block.
package com.dx.cht.a;

import java.io.File;
import java.util.Map;

/** Reads the channel block of an APK file; none is found here. */
public class c {

    /** The channel block, or null. */
    public static b a(File apk) {
        return null;
    }

    /** The channel fields, or null. */
    public static Map<String, String> b(File apk) {
        return null;
    }
}
