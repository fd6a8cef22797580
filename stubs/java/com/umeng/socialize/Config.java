// A small stand-in for UMeng Share (com.umeng.socialize), which no registry here serves; nothing is shared.
package com.umeng.socialize;

/** Global switches of the share SDK. */
public class Config {

    /** Whether the SDK logs debug output. */
    public static boolean DEBUG = false;
}
