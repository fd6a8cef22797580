/*
 * Process-wide, in-memory string key-value store used as a session by React Native code; one
 * instance is shared, and entries last only while the process lives.
 */
package com.qx.wz.qxwz.util;

import java.util.HashMap;
import java.util.Map;

public class RnSessionManager {

  private Map<String, String> sessionMAP;

  /**
   * The holder class is initialized on the first getInstance call, and JVM class initialization
   * creates the instance exactly once.
   */
  private static final class RnSessionManagerFactory {

    private static RnSessionManager instance = new RnSessionManager();
  }

  private RnSessionManager() {
    if (sessionMAP == null) {
      sessionMAP = new HashMap<>();
    }
  }

  public static RnSessionManager getInstance() {
    return RnSessionManagerFactory.instance;
  }

  public void setItem(String key, String value) {
    sessionMAP.put(key, value);
  }

  public String getItem(String key) {
    return sessionMAP.get(key);
  }

  public void removeItem(String key) {
    sessionMAP.remove(key);
  }

  public void clear() {
    sessionMAP.clear();
  }
}
