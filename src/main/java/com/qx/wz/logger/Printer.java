package com.qx.wz.logger;

/**
 * An interface of logger
 */

public interface Printer {

  /**
   * Log tag, it overrides the global tag and only effects for the consequence single log.
   *
   * @param tag custom tag
   *
   */
  Printer t(String tag);

  /**
   * Log a verbose message with optional format args.
   */
  void v(String message, Object... args);

  /**
   * Log a debug message with optional format args.
   */
  void d(String message, Object... args);

  /**
   * Log a info message with optional format args.
   */
  void i(String message, Object... args);

  /**
   * Log a warning message with optional format args.
   */
  void w(String message, Object... args);

  /**
   * Log an error message with optional format args.
   */
  void e(String message, Object... args);

  /**
   * Log an error exception and a message with optional format args.
   */
  void e(Throwable throwable, String message, Object... args);

  /**
   * Logs a message for conditions that should never happen, with optional format args.
   */
  void wtf(String message, Object... args);

  /**
   * Logs the given JSON text. Unlike the message methods, it takes no format args.
   */
  void json(String json);

  /**
   * Logs the given XML text. Like json, it takes no format args.
   */
  void xml(String xml);

  /**
   * Log an object's toString() if an implementation exists.
   */
  void d(Object object);

  /**
   * Adds a log adapter.
   *
   */
  void addAdapter(LogAdapter adapter);

  /**
   * Log message with specific priority.
   *
   * @param priority  log level
   * @param tag       log tag
   * @param message   message to log
   * @param throwable throwable to log
   */
  void log(int priority, String tag, String message, Throwable throwable);

  /**
   * Clear log adapters.
   *
   */
  void clearLogAdapters();

  /**
   * check is debuggable
   */
  boolean isDebug();
}
