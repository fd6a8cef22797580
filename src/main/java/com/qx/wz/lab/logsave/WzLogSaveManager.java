/*
 * Declares how tagged log messages are written to per-day text files, filtered by a LogLevel
 * switch, and later listed and read back as text; WzLogSaveFactory builds WzLogSaveManagerImpl as
 * its implementation.
 */
package com.qx.wz.lab.logsave;

import java.util.ArrayList;

public interface WzLogSaveManager {


    public void setLogSaveSwitch(LogLevel logSaveSwitch);

    void close();

    void saveCommonMsg(String types, LogLevel level, String msg);

    void saveMsgWithThrowable(String types, String msg, Throwable throwable);

    void saveMsgWithCrash(String types, String msg, Throwable throwable);

    void saveLogE(String tag, String msg);

    void saveLogE(String tag, String msg, Throwable throwable);

    void saveLogD(String tag, String msg);

    void saveLogD(String tag, String msg, Throwable throwable);

    void saveLogI(String tag, String msg);

    void saveLogI(String tag, String msg, Throwable throwable);

    void saveLogW(String tag, String msg);

    void saveLogW(String tag, String msg, Throwable throwable);

    String getSaveFilePath();

    /**
     * Paths of the entries in the log directory; the ByAsc and ByDes variants order the same list
     * by last-modified time, oldest or newest first.
     */
    ArrayList<String> getFilePaths();

    ArrayList<String> getFilePathsByAsc();

    ArrayList<String> getFilePathsByDes();

    String readFile(String path);

    String readFile(String filePath, String fileName, String fileSuffix);
}
