/*
 * Writes timestamped, tagged log lines to a per-day text file in a directory on external storage,
 * and lists and reads those files back. Every save method ends in saveCommonMsg, which opens an
 * append stream through createLogStream on its first write and keeps it until close. The
 * level-specific saveLog methods first check the static mLogLevel switch set by setLogSaveSwitch.
 * File name, directory name and switch are static, so constructing another instance or changing
 * the switch affects every instance. The listing methods scan the same directory, two of them
 * sorting with the last-modified comparators at the end.
 */
package com.qx.wz.lab.logsave;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qx.wz.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class WzLogSaveManagerImpl implements WzLogSaveManager {
    public static final String TAG = "WzLogSaveManagerImpl";

    /**
     * Prefix of each saved line; milliseconds follow the seconds after a colon, not a dot.
     */
    private static SimpleDateFormat mLogDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");//日志的输出格式

    /**
     * The day stamp is taken when the stream opens, so writes stay in that day's file until close
     * lets a later save reopen.
     */
    private static SimpleDateFormat mFileDateFormat = new SimpleDateFormat("yyyyMMdd");//文件的保存格式

    private static String mFileName = "dedault";//日志文件名(无后缀)
    private static String mCategory = "dedault";//日志目录名
    /**
     * Static, so one setLogSaveSwitch call affects all instances; it gates only the saveLog
     * methods, not saveCommonMsg or the throwable and crash savers.
     */
    private static LogLevel mLogLevel = LogLevel.ALL;//日志保存的级别，只保存与之相同的级别，ALL 保存全部，默认ALL
    /**
     * Label of the last level given with a non-empty label; a null level reuses the previous one,
     * or ? if none was given yet.
     */
    private String mLogLevelName = "?";

    /**
     * Null until the first save and after close; stays null if createLogStream fails.
     */
    private OutputStream mLogStream; //写入文件的流

    /**
     * Directory path, stored without a trailing slash by createLogStream and with one by
     * getSaveFilePath.
     */
    private String filePath;

    /**
     * The name serves both as the directory under the external storage root and as the file name
     * suffix, e.g. "app" gives files named yyyyMMdd_app.txt inside an app directory.
     */
    public WzLogSaveManagerImpl(String filename) {


        mFileName = filename;
        mCategory = filename;
    }


    /**
     * 自定义级别打印日志
     */
    @Override
    public void saveCommonMsg(String tag, LogLevel level, String msg) {
        // If createLogStream returns null, the write below throws, the catch prints it and the
        // message is lost; the next call tries opening again.
        if (null == mLogStream) {
            mLogStream = createLogStream();
        }
        try {
            if (level != null && !TextUtils.isEmpty(level.getLogMsg())) {
                mLogLevelName = level.getLogMsg();
            }
            // Line format is timestamp/LEVEL/tag:msg plus a newline, UTF-8 encoded; flushing after
            // each line puts it in the file at once.
            mLogStream.write((mLogDateFormat.format(new Date()) + "/" + mLogLevelName + "/" + tag + ":" + msg + "\n").getBytes("UTF-8"));
            mLogStream.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * 报错信息写入日志
     */
    @Override
    public void saveMsgWithThrowable(String tag, String msg, Throwable throwable) {

        // Calls saveCommonMsg directly under COMMON, so mLogLevel does not filter it; the stack
        // trace text follows msg after a colon.
        saveCommonMsg(tag, LogLevel.COMMON, msg + ":" + Log.getStackTraceString(throwable));
    }

    /**
     * 错误信息写入日志
     */
    @Override
    public void saveMsgWithCrash(String tag, String msg, Throwable throwable) {
        // Like saveMsgWithThrowable but labelled CRASH, and also not filtered by the switch.
        saveCommonMsg(tag, LogLevel.CRASH, msg + ":" + Log.getStackTraceString(throwable));
    }


    @Override
    public void saveLogE(String tag, String msg) {

        // Saved only when the switch is ERROR or ALL; e.g. with the switch at WARN this does
        // nothing. A null or empty msg is dropped too.
        if (mLogLevel.getLevel() == LogLevel.ERROR.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.ERROR, msg);
            }
        }
    }

    @Override
    public void saveLogE(String tag, String msg, Throwable throwable) {

        // Same filter as the two-argument form; the stack trace is appended after a colon, and an
        // empty msg drops the call even when throwable is set.
        if (mLogLevel.getLevel() == LogLevel.ERROR.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.ERROR, msg + ":" + Log.getStackTraceString(throwable));
            }
        }

    }

    @Override
    public void saveLogD(String tag, String msg) {
        // Same gate for DEBUG: a switch of ERROR, for instance, skips this call.
        if (mLogLevel.getLevel() == LogLevel.DEBUG.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.DEBUG, msg);
            }
        }

    }

    @Override
    public void saveLogD(String tag, String msg, Throwable throwable) {
        if (mLogLevel.getLevel() == LogLevel.DEBUG.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.DEBUG, msg + ":" + Log.getStackTraceString(throwable));
            }
        }

    }

    @Override
    public void saveLogI(String tag, String msg) {
        // Kept only under INFO or ALL; a switch of COMMON or CRASH matches none of the saveLog
        // methods, so all of them then do nothing.
        if (mLogLevel.getLevel() == LogLevel.INFO.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.INFO, msg);
            }
        }

    }

    @Override
    public void saveLogI(String tag, String msg, Throwable throwable) {
        if (mLogLevel.getLevel() == LogLevel.INFO.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.INFO, msg + ":" + Log.getStackTraceString(throwable));
            }
        }

    }

    @Override
    public void saveLogW(String tag, String msg) {
        // Kept only under WARN or ALL.
        if (mLogLevel.getLevel() == LogLevel.WARN.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.WARN, msg);
            }
        }

    }

    @Override
    public void saveLogW(String tag, String msg, Throwable throwable) {
        if (mLogLevel.getLevel() == LogLevel.WARN.getLevel()
                || mLogLevel.getLevel() == LogLevel.ALL.getLevel()){
            if (!TextUtils.isEmpty(msg)) {
                saveCommonMsg(tag, LogLevel.WARN, msg + ":" + Log.getStackTraceString(throwable));
            }
        }

    }


    /**
     * 打开当天的日志文件（追加写入），失败时返回 null
     */
    private OutputStream createLogStream() {
        // Returns null when any step throws; if mkdirs or createNewFile fails, opening the
        // FileOutputStream throws and null comes back.
        OutputStream outStream = null;
        try {
            //备份的路径信息不存在，则创建一个
            File dirFile = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mCategory + "/");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            filePath = dirFile.getPath();

            // Today's yyyyMMdd stamp, an underscore, mFileName and .txt, inside the mCategory
            // directory.
            File zipLogFile = new File(filePath + "/" + mFileDateFormat.format(new Date()) + "_" + mFileName + ".txt");
            if (!zipLogFile.exists()) {
                zipLogFile.createNewFile();
            }

            // Append mode keeps the day's earlier lines when the file is reopened after close or
            // in a new process.
            outStream = new FileOutputStream(zipLogFile, true);
        } catch (Exception e) {

        }
        return outStream;
    }

    /*
    关闭
     */
    @Override
    public void close() {
        try {
            if (null != mLogStream) {
                mLogStream.close();
            }
            // Cleared so the next save opens a new stream, on the current day's file.
            mLogStream = null;

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public String getSaveFilePath() {
        // Built without touching the disk, so the directory may not exist yet.
        filePath = Environment.getExternalStorageDirectory() + "/" + mCategory + "/";

        return filePath;
    }

    @Override
    public ArrayList<String> getFilePaths() {
        String pathName = android.os.Environment.getExternalStorageDirectory().getPath() + "/" + mCategory + "/";
        ArrayList<String> arrayList = new ArrayList<>();
        //pathName是一个目录名
        File path = new File(pathName);
        if (!path.exists()) {
            return arrayList;
        }
        // listFiles gives null when the path is not a readable directory; that case also returns
        // an empty list.
        File[] files = path.listFiles();
        if (files == null) {
            return arrayList;
        }
        // Subdirectories are added too, in the order listFiles returns; the exists check is on the
        // directory, not on each entry.
        for (int i = 0; i < files.length; i++) {
            File fs = files[i];
            if (path.exists()) {
                arrayList.add(fs.getPath());
            }
        }
        return arrayList;
    }

    @Override
    public ArrayList<String> getFilePathsByAsc() {
        String pathName = android.os.Environment.getExternalStorageDirectory().getPath() + "/" + mCategory + "/";
        ArrayList<String> arrayList = new ArrayList<>();
        //pathName是一个目录名
        File path = new File(pathName);
        if (!path.exists()) {
            return arrayList;
        }
        File[] files = path.listFiles();
        if (files == null) {
            return arrayList;
        }
        // Oldest last-modified first.
        Arrays.sort(files, new CompratorByLastModifiedByAsc());
        for (int i = 0; i < files.length; i++) {
            File fs = files[i];
            if (path.exists()) {
                arrayList.add(fs.getPath());
            }
        }
        return arrayList;
    }

    @Override
    public ArrayList<String> getFilePathsByDes() {
        String pathName = android.os.Environment.getExternalStorageDirectory().getPath() + "/" + mCategory + "/";
        ArrayList<String> arrayList = new ArrayList<>();
        //pathName是一个目录名
        File path = new File(pathName);
        if (!path.exists()) {
            return arrayList;
        }
        File[] files = path.listFiles();
        if (files == null) {
            return arrayList;
        }
        // Newest last-modified first.
        Arrays.sort(files, new CompratorByLastModifiedByDes());
        for (int i = 0; i < files.length; i++) {
            File fs = files[i];
            if (path.exists()) {
                arrayList.add(fs.getPath());
            }
        }
        return arrayList;
    }

    @Override
    public void setLogSaveSwitch(LogLevel logSaveSwitch) {
        // Null is ignored, keeping the previous switch.
        if (logSaveSwitch != null) {
            WzLogSaveManagerImpl.mLogLevel = logSaveSwitch;
        }
    }

    @Override
    public String readFile(String filePath, String fileName, String fileSuffix) {
        String strResult = null;
        StringBuffer buffer = null;
        try {
            File sd = Environment.getExternalStorageDirectory();
            // filePath is appended straight to the storage root, so it needs a leading slash, e.g.
            // /app; name and suffix are then joined with a dot.
            File dirPath = new File(sd.getAbsolutePath() + filePath);
            if (dirPath.exists()) {
                File file = new File(dirPath.getAbsolutePath() + "/" + fileName + "." + fileSuffix);
                if (!file.isFile() || !file.exists()) {
                    buffer = null;
                } else {
                    // Decoded as UTF-8, as saveCommonMsg writes. readLine drops line breaks, so
                    // the result is all lines run together. Returns null if the directory or
                    // file is missing or the read fails.
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    buffer = new StringBuffer();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        buffer.append(line);
                    }
                    inputStreamReader.close();
                }

            } else {
                buffer = null;
            }
        } catch (Exception e) {

        }

        // strResult is never reassigned, so a missing file or a failed read yields null.
        return buffer != null ? buffer.toString() : strResult;
    }

    @Override
    public String readFile(String filePath) {
        String strResult = null;
        StringBuffer buffer = null;
        // A blank path returns null before any disk access; otherwise it reads like the
        // three-argument readFile, UTF-8 with lines joined without separators.
        boolean isEmpty = StringUtil.isBlank(filePath);
        if (isEmpty) {
            return null;
        }
        try {
            File file = new File(filePath);
            if (!file.isFile() || !file.exists()) {
                buffer = null;
            } else {
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                buffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                inputStreamReader.close();
            }
        } catch (Exception e) {

        }

        return buffer != null ? buffer.toString() : strResult;

    }



    static class CompratorByLastModifiedByDes implements Comparator<File> {
        @Override
        public int compare(File file, File newFile) {
            // A positive diff means file is newer, so it gets -1 and sorts before newFile.
            long diff = file.lastModified()-newFile.lastModified();
            if(diff>0){
                return -1;
            }
            if(diff==0){
                return 0;
            }else {
                return 1;
            }
        }

        @Override
        public boolean equals(Object o) {
            return true;
        }
    }

    static class CompratorByLastModifiedByAsc implements Comparator<File> {
        @Override
        public int compare(File file, File newFile) {
            // A positive diff means file is newer, so it gets 1 and sorts after newFile.
            long diff = file.lastModified()-newFile.lastModified();
            if(diff>0){
                return 1;
            }
            if(diff==0){
                return 0;
            }else {
                return -1;
            }
        }

        @Override
        public boolean equals(Object o) {
            return true;
        }
    }
}
