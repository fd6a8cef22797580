/*
 * Static helpers used across the logger package: emptiness and equality checks on text, stack
 * trace rendering, priority names and array-aware string conversion, with no state shared between
 * them.
 */
package com.qx.wz.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Small helpers of the logger package.
 */
final class Utils {

  /**
   * Throwing here stops instantiation even through reflection.
   */
  private Utils() {
    throw new AssertionError();
  }

  /**
   * True for null or "".
   */
  static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  /**
   * Null-safe equality; two nulls are equal.
   */
  static boolean equals(CharSequence a, CharSequence b) {
    if (a == b) return true;
    if (a != null && b != null) {
      int length = a.length();
      if (length == b.length()) {
        // Two Strings use String.equals; other pairs, e.g. a StringBuilder "ab" and the String
        // "ab", are compared char by char and still count as equal.
        if (a instanceof String && b instanceof String) {
          return a.equals(b);
        }
        for (int i = 0; i < length; i++) {
          if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The stack trace as text. Like Log.getStackTraceString, an UnknownHostException anywhere in
   * the causes gives "", to keep offline noise out of the log.
   */
  static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }
    Throwable t = tr;
    while (t != null) {
      if (t instanceof UnknownHostException) {
        return "";
      }
      t = t.getCause();
    }
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    tr.printStackTrace(pw);
    // The writer is flushed before the buffer is read so no printed text stays behind in the
    // PrintWriter.
    pw.flush();
    return sw.toString();
  }

  static String logLevel(int value) {
    // Maps android.util.Log priority constants to their names; any other int, such as 0, gives
    // "UNKNOWN".
    switch (value) {
      case Log.VERBOSE:
        return "VERBOSE";
      case Log.DEBUG:
        return "DEBUG";
      case Log.INFO:
        return "INFO";
      case Log.WARN:
        return "WARN";
      case Log.ERROR:
        return "ERROR";
      case Log.ASSERT:
        return "ASSERT";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * toString that also prints the content of arrays.
   */
  static String toString(Object object) {
    if (object == null) {
      return "null";
    }
    if (!object.getClass().isArray()) {
      return object.toString();
    }
    // Each primitive array type needs its own Arrays.toString overload, since none of them is an
    // Object[].
    if (object instanceof boolean[]) return Arrays.toString((boolean[]) object);
    if (object instanceof byte[]) return Arrays.toString((byte[]) object);
    if (object instanceof char[]) return Arrays.toString((char[]) object);
    if (object instanceof short[]) return Arrays.toString((short[]) object);
    if (object instanceof int[]) return Arrays.toString((int[]) object);
    if (object instanceof long[]) return Arrays.toString((long[]) object);
    if (object instanceof float[]) return Arrays.toString((float[]) object);
    if (object instanceof double[]) return Arrays.toString((double[]) object);
    // deepToString also expands nested arrays, e.g. an int[][] {{1},{2}} prints as "[[1], [2]]".
    if (object instanceof Object[]) return Arrays.deepToString((Object[]) object);
    return "Couldn't find a correct type for the object";
  }

  static <T> T checkNotNull(T obj) {
    // Callers such as adapter registration fail here at once instead of later when the value is
    // used.
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
