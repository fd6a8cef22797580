package com.qx.wz.logger;

/**
 * One cached log line, as kept by LogCacheStrategy and shown by the lab log pages.
 * message is the one-line title; allMessage holds the time, tag and the full text.
 */
public class LogCacheBean {

  /** Longest title, in characters, before it is cut with "...". */
  private static final int TITLE_MAX = 120;

  private String tag;
  private int level;
  private String date;
  private String message;
  private String allMessage;

  public LogCacheBean(String tag, int level, String date, String message) {
    this.tag = tag;
    this.level = level;
    this.date = date;
    String text = message == null ? "" : message;
    this.allMessage = date + " " + Utils.logLevel(level) + "/" + tag + "\n" + text;
    // The title is the first line of the text, so a long JSON body stays on one row.
    int end = text.indexOf('\n');
    String first = end >= 0 ? text.substring(0, end) : text;
    if (first.length() > TITLE_MAX) {
      first = first.substring(0, TITLE_MAX) + "...";
    }
    this.message = date + " " + tag + ": " + first;
  }

  public String getTag() {
    return tag;
  }

  public int getLevel() {
    return level;
  }

  public String getDate() {
    return date;
  }

  public String getMessage() {
    return message;
  }

  public String getAllMessage() {
    return allMessage;
  }
}
