/*
 * Keeps a single shared WzLogSaveManager: the first initial call builds it, later calls ignore
 * their filename, and getWzLogSaveManager returns null before then.
 */
package com.qx.wz.lab.logsave;

public class WzLogSaveFactory {
    private static WzLogSaveManager wzLogSaveManager = null;
    public static WzLogSaveManager getWzLogSaveManager(){
        return wzLogSaveManager;
    }
    public static WzLogSaveManager initial(String filename){
        if (wzLogSaveManager == null){
            wzLogSaveManager = new WzLogSaveManagerImpl(filename);
        }
        return wzLogSaveManager;
    }

}
