/*
 * Sends each log call unchanged to a FormatStrategy, by default a CsvFormatStrategy with its
 * disk-writing LogStrategy. The tag constructor only changes the fixed tag, and the third
 * constructor takes any non-null strategy.
 */
package com.qx.wz.logger;

/**
 * Writes every line as CSV to a log file (see CsvFormatStrategy / DiskLogStrategy).
 */
public class DiskLogAdapter implements LogAdapter {

  private final FormatStrategy formatStrategy;

  public DiskLogAdapter() {
    formatStrategy = CsvFormatStrategy.newBuilder().build();
  }

  /**
   * For example, tag "APP" makes rows tagged "APP" or "APP-<line tag>".
   */
  public DiskLogAdapter(String tag) {
    formatStrategy = CsvFormatStrategy.newBuilder().tag(tag).build();
  }

  public DiskLogAdapter(FormatStrategy formatStrategy) {
    this.formatStrategy = Utils.checkNotNull(formatStrategy);
  }

  @Override
  public boolean isLoggable(int priority, String tag) {
    return true;
  }

  @Override
  public void log(int priority, String tag, String message) {
    formatStrategy.log(priority, tag, message);
  }
}
