/*
 * Passes each log call unchanged to one FormatStrategy fixed at construction: either a default
 * PrettyFormatStrategy from its builder, or a caller-supplied one passed through
 * Utils.checkNotNull.
 */
package com.qx.wz.logger;

/**
 * Logcat output through a FormatStrategy (PrettyFormatStrategy by default). Every line is loggable.
 */
public class AndroidLogAdapter implements LogAdapter {

  private final FormatStrategy formatStrategy;

  public AndroidLogAdapter() {
    this.formatStrategy = PrettyFormatStrategy.newBuilder().build();
  }

  public AndroidLogAdapter(FormatStrategy formatStrategy) {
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
