package com.qx.wz.qxwz.biz.message.list;

/**
 * These values match the status argument the fragment receives.
 */
public class MessageStatus {
    public static final int UNREADED = 1;
    public static final int READED   = 2;
}
