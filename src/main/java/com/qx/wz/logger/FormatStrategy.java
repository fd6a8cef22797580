package com.qx.wz.logger;

/**
 * Turns one log line into its output form and passes it on, usually to a LogStrategy.
 */
public interface FormatStrategy {

  void log(int priority, String tag, String message);
}
