package com.qx.wz.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to log files on the handler's thread. A file is closed once it reaches the size
 * limit and the next one (logs_1.csv, logs_2.csv, ...) is started.
 */
public class DiskLogStrategy implements LogStrategy {

  private final Handler handler;

  public DiskLogStrategy(Handler handler) {
    this.handler = Utils.checkNotNull(handler);
  }

  @Override
  public void log(int level, String tag, String message) {
    // Only the line travels; the tag is already part of the CSV text.
    handler.sendMessage(handler.obtainMessage(level, message));
  }

  static class WriteHandler extends Handler {

    private final String folder;
    private final int maxFileSize;

    WriteHandler(Looper looper, String folder, int maxFileSize) {
      super(Utils.checkNotNull(looper));
      this.folder = Utils.checkNotNull(folder);
      this.maxFileSize = maxFileSize;
    }

    @Override
    public void handleMessage(Message msg) {
      String content = (String) msg.obj;
      FileWriter fileWriter = null;
      File logFile = getLogFile(folder, "logs");
      try {
        fileWriter = new FileWriter(logFile, true);
        fileWriter.append(content);
        fileWriter.flush();
        fileWriter.close();
      } catch (IOException e) {
        // A line that cannot be written is dropped; logging must never break the app.
        if (fileWriter != null) {
          try {
            fileWriter.flush();
            fileWriter.close();
          } catch (IOException ignored) {
          }
        }
      }
    }

    private File getLogFile(String folderName, String fileName) {
      File folder = new File(folderName);
      if (!folder.exists()) {
        folder.mkdirs();
      }
      int newFileCount = 0;
      File newFile;
      File existingFile = null;
      newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
      while (newFile.exists()) {
        existingFile = newFile;
        newFileCount++;
        newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
      }
      if (existingFile != null) {
        if (existingFile.length() >= maxFileSize) {
          return newFile;
        }
        return existingFile;
      }
      return newFile;
    }
  }
}
