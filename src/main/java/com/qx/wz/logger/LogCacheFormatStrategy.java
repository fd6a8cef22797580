/*
 * Builds the final tag and forwards each log call to a LogStrategy; when none is set, it creates a
 * LogCacheStrategy running on its own background thread.
 */
package com.qx.wz.logger;

import android.os.HandlerThread;

import java.util.Date;

/**
 * Format strategy that prefixes the tag and passes log messages to the cache strategy.
 */
public class LogCacheFormatStrategy implements FormatStrategy {

  private final LogStrategy logStrategy;
  private final String tag;


  private LogCacheFormatStrategy(Builder builder) {
    this.logStrategy = builder.logStrategy;
    this.tag = builder.tag;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void log(int priority, String onceOnlyTag, String message) {
    String tag = formatTag(onceOnlyTag);
    logStrategy.log(priority, tag, message);
  }

  private String formatTag(String subTag) {
    // With tag "QXWZ", the sub-tag "Net" gives "QXWZ-Net", while an empty sub-tag or "QXWZ" itself
    // gives just "QXWZ".
    if (!Utils.isEmpty(subTag) && !Utils.equals(tag, subTag)) {
      return tag + "-" + subTag;
    }
    return tag;
  }

  public static final class Builder {
    /**
     * Passed to CacheHandler as the threshold for trimming the cache.
     */
    private static final int MAX_CACHECOUNT = 500;

    LogStrategy logStrategy;
    String tag = "QXWZ";

    private Builder() {
    }


    public Builder logStrategy(LogStrategy val) {
      logStrategy = val;
      return this;
    }

    public Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    /**
     * The date argument is ignored; timestamps are added later by LogCacheStrategy.
     */
    public Builder date(Date date) {
      return this;
    }

    public LogCacheFormatStrategy build() {
      if (logStrategy == null) {

        // Each build without a supplied strategy starts a new HandlerThread. Its looper runs a
        // CacheHandler that trims the cache at MAX_CACHECOUNT.
        HandlerThread thread = new HandlerThread("AndroidLogCache." + tag);
        thread.start();
        LogCacheStrategy.CacheHandler handler = new LogCacheStrategy.CacheHandler(thread.getLooper(), MAX_CACHECOUNT);
        logStrategy = new LogCacheStrategy(handler);
      }

      return new LogCacheFormatStrategy(this);
    }
  }
}
