/*
 * Feed variant whose getMsg returns the message field kept in this subclass.
 */
package com.qx.wz.net;

/**
 * api调用者同步返回的实体
 *
 * @param <T> 实际结果实体的泛型表示
 */
public class OpenApiFeed<T> extends Feed<T> {

  private static final long serialVersionUID = 2L;

  protected String message;

  @Override
  public String getMsg() {
    return message;
  }
}
