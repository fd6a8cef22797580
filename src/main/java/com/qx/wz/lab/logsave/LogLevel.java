/*
 * Pairs each log level with a numeric code, which WzLogSaveManagerImpl compares to filter writes,
 * and the label it writes into each saved line.
 */
package com.qx.wz.lab.logsave;

public enum LogLevel {
    WARN(1, "WARN"), ERROR(2,"ERROR"),DEBUG(3,"DEBUG"),INFO(4, "INFO"),COMMON(5, "COMMON"), CRASH(6, "CRASH"), ALL(7, "ALL");
    private int level;
    private String logMsg;

    LogLevel(int level, String logMsg) {
        this.level = level;
        this.logMsg = logMsg;
    }

    public int getLevel() {
        return level;
    }


    public String getLogMsg() {
        return logMsg;
    }
}
