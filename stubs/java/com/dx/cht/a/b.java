// A small stand-in for the obfuscated APK channel reader of the DX SDK (com.dx.cht), which no registry
// here serves; it finds no channel block.
package com.dx.cht.a;

import java.util.Map;

/** A channel block of an APK signature: the channel and its extra fields. */
public class b {

    private final String channel;
    private final Map<String, String> extra;

    public b(String channel, Map<String, String> extra) {
        this.channel = channel;
        this.extra = extra;
    }

    /** The channel. */
    public String a() {
        return channel;
    }

    /** The extra fields. */
    public Map<String, String> b() {
        return extra;
    }
}
