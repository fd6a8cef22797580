/*
 * Draws each log call as a framed block and sends every line to one LogStrategy, which defaults to
 * logcat. log() builds the tag, then writes the top border, a header (thread name and caller
 * frames found by walking the current stack past this package's frames), a divider when a header
 * was drawn, the message split by line separator and, when long, into byte chunks, and finally the
 * bottom border. All settings are fixed by the Builder, so instances keep no changing state.
 */
package com.qx.wz.logger;

/**
 * Draws each log line in a box: optional thread name, the calling methods, then the message.
 * Messages longer than logcat's 4000-byte limit are cut into chunks.
 *
 * <pre>
 * ┌──────────────────────────
 * │ Thread: main
 * ├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄
 * │ MainActivity.onCreate  (MainActivity.java:42)
 * ├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄
 * │ message
 * └──────────────────────────
 * </pre>
 */
public class PrettyFormatStrategy implements FormatStrategy {

  /** Logcat drops what is beyond about 4076 bytes per line. */
  private static final int CHUNK_SIZE = 4000;

  private static final char TOP_LEFT_CORNER = '┌';
  private static final char BOTTOM_LEFT_CORNER = '└';
  private static final char MIDDLE_CORNER = '├';
  private static final char HORIZONTAL_LINE = '│';
  private static final String DOUBLE_DIVIDER = "────────────────────────────────────────────────────────";
  private static final String SINGLE_DIVIDER = "┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
  private static final String TOP_BORDER = TOP_LEFT_CORNER + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
  private static final String BOTTOM_BORDER = BOTTOM_LEFT_CORNER + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
  private static final String MIDDLE_BORDER = MIDDLE_CORNER + SINGLE_DIVIDER + SINGLE_DIVIDER;

  /** Frames of this package are the logger itself; the caller is the first frame after them. */
  private static final String LOGGER_PACKAGE = PrettyFormatStrategy.class.getPackage().getName() + ".";

  private final int methodCount;
  private final int methodOffset;
  private final boolean showThreadInfo;
  private final LogStrategy logStrategy;
  private final String tag;

  private PrettyFormatStrategy(Builder builder) {
    methodCount = builder.methodCount;
    methodOffset = builder.methodOffset;
    showThreadInfo = builder.showThreadInfo;
    logStrategy = builder.logStrategy;
    tag = builder.tag;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void log(int priority, String onceOnlyTag, String message) {
    // The strategy's tag is joined with the per-call tag, e.g. "QXWZ" and "Net" give "QXWZ-Net".
    String tag = formatTag(onceOnlyTag);

    logTopBorder(priority, tag);
    logHeaderContent(priority, tag, methodCount);

    // Length is counted in bytes of the default charset because the limit is in bytes; a 9000-byte
    // message of single-byte characters goes out as chunks of 4000, 4000 and 1000.
    byte[] bytes = message.getBytes();
    int length = bytes.length;
    if (length <= CHUNK_SIZE) {
      // The divider separates header from body only when a header line was drawn.
      if (methodCount > 0 || showThreadInfo) {
        logDivider(priority, tag);
      }
      logContent(priority, tag, message);
      logBottomBorder(priority, tag);
      return;
    }
    if (methodCount > 0 || showThreadInfo) {
      logDivider(priority, tag);
    }
    int count;
    // Each chunk starts where the previous one ended, since i advances by the count actually used.
    for (int i = 0; i < length; i += count) {
      count = Math.min(length - i, CHUNK_SIZE);
      // Do not end a chunk inside a multibyte character.
      while (i + count < length && count > 1 && (bytes[i + count] & 0xC0) == 0x80) {
        // A byte of form 10xxxxxx continues a UTF-8 character, so the chunk is shortened until the
        // next one starts on a lead byte; count never drops below 1.
        count--;
      }
      logContent(priority, tag, new String(bytes, i, count));
    }
    logBottomBorder(priority, tag);
  }

  private void logTopBorder(int logType, String tag) {
    logChunk(logType, tag, TOP_BORDER);
  }

  private void logHeaderContent(int logType, String tag, int methodCount) {
    StackTraceElement[] trace = Thread.currentThread().getStackTrace();
    if (showThreadInfo) {
      logChunk(logType, tag, HORIZONTAL_LINE + " Thread: " + Thread.currentThread().getName());
      if (methodCount > 0) {
        logDivider(logType, tag);
      }
    }
    // Frames from this index on belong to the caller; methodOffset skips that many more frames.
    int stackOffset = getStackOffset(trace) + methodOffset;

    // Not more frames than the stack holds.
    if (methodCount + stackOffset > trace.length) {
      // With 10 frames, offset 9 and methodCount 2, only one frame is printed; an offset past the
      // end makes the count negative and the loop prints nothing.
      methodCount = trace.length - stackOffset;
    }

    // The outermost caller first, the direct caller last, each one indented further.
    String level = "";
    for (int i = methodCount - 1; i >= 0; i--) {
      int stackIndex = i + stackOffset;
      // A negative methodOffset can move the index below zero; such frames are skipped.
      if (stackIndex < 0 || stackIndex >= trace.length) {
        continue;
      }
      StackTraceElement element = trace[stackIndex];
      logChunk(logType, tag, HORIZONTAL_LINE
          + " "
          + level
          + getSimpleClassName(element.getClassName())
          + "."
          + element.getMethodName()
          + " "
          + " ("
          + element.getFileName()
          + ":"
          + element.getLineNumber()
          + ")");
      level += "   ";
    }
  }

  private void logBottomBorder(int logType, String tag) {
    logChunk(logType, tag, BOTTOM_BORDER);
  }

  private void logDivider(int logType, String tag) {
    logChunk(logType, tag, MIDDLE_BORDER);
  }

  private void logContent(int logType, String tag, String chunk) {
    // Each line gets its own logStrategy call with the box's left bar, so multi-line JSON stays
    // framed.
    String[] lines = chunk.split(System.getProperty("line.separator"));
    for (String line : lines) {
      logChunk(logType, tag, HORIZONTAL_LINE + " " + line);
    }
  }

  private void logChunk(int priority, String tag, String chunk) {
    logStrategy.log(priority, tag, chunk);
  }

  private String getSimpleClassName(String name) {
    // "com.a.MainActivity$1" gives "MainActivity$1"; a name with no dot gives -1 + 1 = 0, the
    // whole name.
    int lastIndex = name.lastIndexOf(".");
    return name.substring(lastIndex + 1);
  }

  /**
   * Index of the first frame after the logger's own frames (Logger, LoggerPrinter, adapters,
   * this strategy), i.e. the code that called Logger.
   */
  private int getStackOffset(StackTraceElement[] trace) {
    // The last match is kept, so the offset points past the deepest logger frame even though
    // frames of Thread.getStackTrace itself come first; with no match the offset is 0.
    int last = -1;
    for (int i = 0; i < trace.length; i++) {
      if (trace[i].getClassName().startsWith(LOGGER_PACKAGE)) {
        last = i;
      }
    }
    return last + 1;
  }

  private String formatTag(String tag) {
    // An empty per-call tag, or one equal to the strategy's tag, keeps the plain tag rather than
    // "QXWZ-QXWZ".
    if (!Utils.isEmpty(tag) && !Utils.equals(this.tag, tag)) {
      return this.tag + "-" + tag;
    }
    return this.tag;
  }

  public static class Builder {
    /**
     * Defaults are two caller frames, no offset, the thread name shown and the tag "QXWZ".
     */
    int methodCount = 2;
    int methodOffset = 0;
    boolean showThreadInfo = true;
    LogStrategy logStrategy;
    String tag = "QXWZ";

    private Builder() {
    }

    public Builder methodCount(int val) {
      methodCount = val;
      return this;
    }

    public Builder methodOffset(int val) {
      methodOffset = val;
      return this;
    }

    public Builder showThreadInfo(boolean val) {
      showThreadInfo = val;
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

    public PrettyFormatStrategy build() {
      // Without a strategy set, lines go to logcat.
      if (logStrategy == null) {
        logStrategy = new LogcatLogStrategy();
      }
      return new PrettyFormatStrategy(this);
    }
  }
}
