/*
 * Static file helpers used by the hot-update code to stage downloaded packages on disk. All byte
 * copying goes through writeStream, which copyFile, moveFile's fallback and unzipFile share.
 * Directories are created on demand before writing. Deletion never throws and only logs, while
 * copy, read, write and unzip pass IOException to the caller.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the hot-update code: copy, delete, read/write text, unzip and search.
 */
public final class FileUtils {

    /**
     * One buffer size shared by every read loop here; 8192 bytes per read() call.
     */
    private static final int BUFFER_SIZE = 8192;

    private FileUtils() {
    }

    /**
     * Copies everything under sourceDirectoryPath into destinationDirectoryPath (created as needed).
     */
    public static void copyDirectoryContents(String sourceDirectoryPath, String destinationDirectoryPath) throws IOException {
        File sourceDir = new File(sourceDirectoryPath);
        File destDir = new File(destinationDirectoryPath);
        // The destination is created even when the source turns out to be missing, so callers
        // always get the folder.
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("Cannot create " + destinationDirectoryPath);
        }
        // listFiles returns null when the source does not exist or is not a directory; that case
        // copies nothing instead of failing.
        File[] files = sourceDir.listFiles();
        if (files == null) {
            return;
        }
        for (File sourceFile : files) {
            if (sourceFile.isDirectory()) {
                // Subdirectories recurse with a matching child path under the destination, so the
                // tree shape is kept.
                copyDirectoryContents(sourceFile.getAbsolutePath(), new File(destDir, sourceFile.getName()).getAbsolutePath());
            } else {
                copyFile(sourceFile, new File(destDir, sourceFile.getName()));
            }
        }
    }

    public static void copyFile(File source, File dest) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(source));
        try {
            // writeStream replaces any existing dest and creates its parent folders; this method
            // owns the input stream and closes it.
            writeStream(in, dest);
        } finally {
            in.close();
        }
    }

    public static void deleteDirectoryAtPath(String directoryPath) {
        if (directoryPath == null) {
            return;
        }
        deleteFileOrFolderSilently(new File(directoryPath));
    }

    public static void deleteFileOrFolderSilently(File file) {
        // A null or missing file is a no-op, so deleting an absent path is harmless.
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete only succeeds on an empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFileOrFolderSilently(child);
                }
            }
        }
        // A failed delete is only logged, so callers cannot tell whether the path is really gone.
        if (!file.delete()) {
            RNBaseUtils.log("Error deleting file " + file.getName());
        }
    }

    public static boolean fileAtPathExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static void moveFile(File fileToMove, String newFolderPath, String newFileName) throws IOException {
        File newFolder = new File(newFolderPath);
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }
        File newFilePath = new File(newFolderPath, newFileName);
        // renameTo can fail, for example across file systems; the fallback copies the bytes and
        // then deletes the source.
        if (!fileToMove.renameTo(newFilePath)) {
            copyFile(fileToMove, newFilePath);
            fileToMove.delete();
        }
    }

    public static String readFileToString(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole file is buffered in memory and decoded as UTF-8, matching the encoding
            // writeStringToFile uses.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void writeStringToFile(String content, String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Missing parent folders are created so a first write into a fresh tree succeeds.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, so the content fully replaces it.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * Writes the stream to the file, replacing it.
     */
    public static void writeStream(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Only the output is closed here; the input stays open because unzipFile passes its
        // ZipInputStream, which must remain readable for the next entry.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(dest));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Unzips the archive into the destination folder. Entries that would land outside the folder
     * ("../") are refused.
     */
    public static void unzipFile(File zipFile, String destination) throws IOException {
        File destinationFolder = new File(destination);
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs();
        }
        // The trailing separator makes the prefix check exact: with destination /x/out, a path
        // /x/out2/a does not start with /x/out/ and is refused.
        String canonicalDestination = destinationFolder.getCanonicalPath() + File.separator;
        ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                File file = new File(destinationFolder, entry.getName());
                if (!file.getCanonicalPath().startsWith(canonicalDestination)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // writeStream reads only up to the end of the current entry and leaves the zip
                    // stream open for the next getNextEntry.
                    writeStream(zipStream, file);
                }
                // Entry times that are unknown or not positive are skipped, leaving the file's
                // time as written.
                long time = entry.getTime();
                if (time > 0) {
                    file.setLastModified(time);
                }
            }
        } finally {
            zipStream.close();
        }
    }

    /**
     * Finds the first file with the name under dir (depth first), or null.
     */
    public static File search(File dir, String name) {
        if (dir == null || name == null || !dir.exists()) {
            return null;
        }
        // A plain file passed as dir matches on its own name.
        if (dir.isFile()) {
            return name.equals(dir.getName()) ? dir : null;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return null;
        }
        // Files at the current level are checked before any subdirectory, so a shallow match wins
        // over a deeper one; order within a level follows listFiles.
        for (File child : children) {
            if (child.isFile() && name.equals(child.getName())) {
                return child;
            }
        }
        // Directories are searched depth first and the first non-null result ends the search.
        for (File child : children) {
            if (child.isDirectory()) {
                File found = search(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
