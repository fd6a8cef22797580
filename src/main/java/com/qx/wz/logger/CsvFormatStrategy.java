/*
 * Formats a log line as one CSV row and hands it to a LogStrategy, by default a DiskLogStrategy
 * that writes files on its own HandlerThread. The Builder fills in any part left unset: a Date, a
 * millisecond date format, the disk strategy and the tag "QXWZ". log reuses the one Date and
 * SimpleDateFormat for every row. The Date is mutated and SimpleDateFormat is not thread-safe,
 * which is why log is synchronized.
 */
package com.qx.wz.logger;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;

import com.qx.wz.utils.Static;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One CSV row per line: time in ms, readable time, level, tag, message. New lines inside the
 * message become " <br> " so a row stays on one line.
 */
public class CsvFormatStrategy implements FormatStrategy {

  private static final String NEW_LINE = System.getProperty("line.separator");
  private static final String NEW_LINE_REPLACEMENT = " <br> ";
  private static final String SEPARATOR = ",";

  private final Date date;
  private final SimpleDateFormat dateFormat;
  private final LogStrategy logStrategy;
  private final String tag;

  private CsvFormatStrategy(Builder builder) {
    date = builder.date;
    dateFormat = builder.dateFormat;
    logStrategy = builder.logStrategy;
    tag = builder.tag;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public synchronized void log(int priority, String onceOnlyTag, String message) {
    String tag = formatTag(onceOnlyTag);

    date.setTime(System.currentTimeMillis());

    StringBuilder builder = new StringBuilder();
    builder.append(Long.toString(date.getTime()));
    builder.append(SEPARATOR);
    builder.append(dateFormat.format(date));
    builder.append(SEPARATOR);
    builder.append(Utils.logLevel(priority));
    builder.append(SEPARATOR);
    builder.append(tag);

    if (message.contains(NEW_LINE)) {
      message = message.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT);
    }
    builder.append(SEPARATOR);
    builder.append(message);
    builder.append(NEW_LINE);

    // The strategy receives the combined tag, although the row text already contains it.
    logStrategy.log(priority, tag, builder.toString());
  }

  private String formatTag(String tag) {
    // With fixed tag "QXWZ", a call tagged "net" logs as "QXWZ-net", while an empty tag or "QXWZ"
    // itself logs as "QXWZ".
    if (!Utils.isEmpty(tag) && !Utils.equals(this.tag, tag)) {
      return this.tag + "-" + tag;
    }
    return this.tag;
  }

  public static final class Builder {
    /** 500 KB per file. */
    private static final int MAX_BYTES = 500 * 1024;

    Date date;
    SimpleDateFormat dateFormat;
    LogStrategy logStrategy;
    String tag = "QXWZ";

    private Builder() {
    }

    public Builder date(Date val) {
      date = val;
      return this;
    }

    public Builder dateFormat(SimpleDateFormat val) {
      dateFormat = val;
      return this;
    }

    public Builder logStrategy(LogStrategy val) {
      logStrategy = val;
      return this;
    }

    public Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public CsvFormatStrategy build() {
      if (date == null) {
        date = new Date();
      }
      if (dateFormat == null) {
        // A fixed locale keeps the timestamp text independent of the device locale.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
      }
      if (logStrategy == null) {
        // Files are written on their own thread, into <app external files>/logger.
        String folder = logFolder();
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + folder);
        // The thread must be started before getLooper, which waits until the looper exists.
        ht.start();
        // MAX_BYTES becomes the file size at which the writer moves on to a new file.
        logStrategy = new DiskLogStrategy(new DiskLogStrategy.WriteHandler(ht.getLooper(), folder, MAX_BYTES));
      }
      return new CsvFormatStrategy(this);
    }

    private static String logFolder() {
      Context context = Static.CONTEXT;
      File root = context != null ? context.getExternalFilesDir(null) : null;
      // With no context, or when the app's external files dir is unavailable, the shared external
      // storage root is used instead.
      if (root == null) {
        root = Environment.getExternalStorageDirectory();
      }
      return root.getAbsolutePath() + File.separatorChar + "logger";
    }
  }
}
