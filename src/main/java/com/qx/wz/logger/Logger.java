package com.qx.wz.logger;

import android.util.Log;

/**
 * Static entry of the logger: every call goes to the current Printer (LoggerPrinter unless
 * printer() replaced it), which passes the line to the added LogAdapters. With no adapter
 * nothing is written.
 *
 * <pre>
 * Logger.d("message");
 * Logger.d(TAG, "message");        // tag + message
 * Logger.t(TAG).d("message");      // same
 * Logger.json("{\"key\":1}");
 * </pre>
 */
public final class Logger {

  public static final int VERBOSE = Log.VERBOSE;
  public static final int DEBUG = Log.DEBUG;
  public static final int INFO = Log.INFO;
  public static final int WARN = Log.WARN;
  public static final int ERROR = Log.ERROR;
  public static final int ASSERT = Log.ASSERT;

  private static Printer printer = new LoggerPrinter();

  private Logger() {
    throw new AssertionError();
  }

  public static void printer(Printer printer) {
    Logger.printer = Utils.checkNotNull(printer);
  }

  public static void addLogAdapter(LogAdapter adapter) {
    printer.addAdapter(Utils.checkNotNull(adapter));
  }

  public static void clearLogAdapters() {
    printer.clearLogAdapters();
  }

  /**
   * Tag for the next line of this thread only.
   */
  public static Printer t(String tag) {
    return printer.t(tag);
  }

  public static void log(int priority, String tag, String message, Throwable throwable) {
    printer.log(priority, tag, message, throwable);
  }

  public static void d(String message, Object... args) {
    printer.d(message, args);
  }

  public static void d(Object object) {
    printer.d(object);
  }

  /**
   * Callers use both (tag, message) and (message, ""): a blank second part logs the first one
   * as the message.
   */
  public static void d(String tag, String message) {
    if (Utils.isEmpty(message)) {
      printer.d(tag);
    } else {
      printer.t(tag).d(message);
    }
  }

  public static void e(String message, Object... args) {
    printer.e(null, message, args);
  }

  public static void e(Throwable throwable, String message, Object... args) {
    printer.e(throwable, message, args);
  }

  /**
   * Same two forms as d(String, String).
   */
  public static void e(String tag, String message) {
    if (Utils.isEmpty(message)) {
      printer.e(tag);
    } else {
      printer.t(tag).e(message);
    }
  }

  public static void i(String message, Object... args) {
    printer.i(message, args);
  }

  /**
   * Same two forms as d(String, String).
   */
  public static void i(String tag, String message) {
    if (Utils.isEmpty(message)) {
      printer.i(tag);
    } else {
      printer.t(tag).i(message);
    }
  }

  public static void v(String message, Object... args) {
    printer.v(message, args);
  }

  public static void w(String message, Object... args) {
    printer.w(message, args);
  }

  /**
   * Tells what should never happen (logged at ASSERT level).
   */
  public static void wtf(String message, Object... args) {
    printer.wtf(message, args);
  }

  /**
   * Pretty-prints a JSON object or array.
   */
  public static void json(String json) {
    printer.json(json);
  }

  /**
   * Pretty-prints XML.
   */
  public static void xml(String xml) {
    printer.xml(xml);
  }
}
