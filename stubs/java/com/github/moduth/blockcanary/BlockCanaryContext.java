// A small stand-in for BlockCanary 1.5 (com.github.moduth.blockcanary), which no registry here serves.
package com.github.moduth.blockcanary;

import java.util.LinkedList;
import java.util.List;

/** Settings of the main-thread block monitor; override to change them. */
public class BlockCanaryContext {

    /** Tells which build a block report comes from, e.g. version code and name. */
    public String provideQualifier() {
        return "unknown";
    }

    public String provideUid() {
        return "uid";
    }

    /** "2G", "3G", "4G", "wifi" or the like. */
    public String provideNetworkType() {
        return "unknown";
    }

    /** Hours to monitor; -1 for always. */
    public int provideMonitorDuration() {
        return -1;
    }

    /** Milliseconds of main-thread work that count as a block. */
    public int provideBlockThreshold() {
        return 1000;
    }

    public boolean displayNotification() {
        return true;
    }

    /** Packages whose stack frames matter in a report; null for all. */
    public List<String> concernPackages() {
        return null;
    }

    /** Packages whose blocks are not reported. */
    public List<String> provideWhiteList() {
        LinkedList<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }
}
