/*
 * Log adapter that accepts every priority and tag and hands each message to a FormatStrategy. By
 * default this is a LogCacheFormatStrategy, which stores the message in the in-memory cache.
 */
package com.qx.wz.logger;

/**
 * This is used for saving log data to cache.
 */
public class LogCacheAdapter implements LogAdapter {

  private final FormatStrategy formatStrategy;

  public LogCacheAdapter() {
    formatStrategy = LogCacheFormatStrategy.newBuilder().build();
  }

  /**
   * This tag becomes the prefix joined to per-call tags.
   */
  public LogCacheAdapter(String tag){
    formatStrategy = LogCacheFormatStrategy.newBuilder().tag(tag).build();
  }

  public LogCacheAdapter(FormatStrategy formatStrategy){
    this.formatStrategy = formatStrategy;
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
