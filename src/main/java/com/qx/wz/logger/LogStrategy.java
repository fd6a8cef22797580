package com.qx.wz.logger;

/**
 * Where formatted lines end up: logcat, a file, the in-memory cache.
 */
public interface LogStrategy {

  void log(int priority, String tag, String message);
}
