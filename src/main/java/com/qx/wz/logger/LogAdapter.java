package com.qx.wz.logger;

/**
 * Receives every log line from the printer. isLoggable decides whether log is called for it.
 */
public interface LogAdapter {

  /**
   * @param priority one of the android.util.Log levels
   * @param tag      the tag of this line, may be null
   */
  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
