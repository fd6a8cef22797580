package com.qx.wz.logger;

import android.util.Log;

/**
 * Writes each line to logcat. A null tag is replaced, since logcat needs one.
 */
public class LogcatLogStrategy implements LogStrategy {

  static final String DEFAULT_TAG = "NO_TAG";

  @Override
  public void log(int priority, String tag, String message) {
    if (tag == null) {
      tag = DEFAULT_TAG;
    }
    Log.println(priority, tag, message);
  }
}
