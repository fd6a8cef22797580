/*
 * Manages downloaded JS bundle packages on disk under the documents directory. The status file
 * codepush.json is the shared state: most getters reread it on each call, and installPackage and
 * rollbackPackage rewrite it. Normal flow is downloadPackage, which fills the hash folder and
 * writes app.json last, then installPackage, which makes that hash current and rotates the old one
 * to previous. getCurrentPackageBundlePath resolves the file to load from the current entry,
 * returning null when none is usable. Package metadata is read and written as org.json objects,
 * with RNBaseUtils storing null values as JSONObject.NULL.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloaded JS bundle packages on disk (CodePush layout): &lt;files&gt;/CodePush/codepush.json
 * names the current and previous package hash; each package lives in &lt;hash&gt;/ with its
 * metadata in app.json and its bundle at the metadata's "bundlePath".
 */
public class JSUpdateManager {

    private static final String CODE_PUSH_FOLDER_PREFIX = "CodePush";
    private static final String STATUS_FILE = "codepush.json";
    private static final String APP_JSON = "app.json";
    private static final String DOWNLOAD_FILE_NAME = "download.zip";
    private static final String UNZIPPED_FOLDER_NAME = "unzipped";
    private static final String CURRENT_PACKAGE_KEY = "currentPackage";
    private static final String PREVIOUS_PACKAGE_KEY = "previousPackage";
    private static final String PACKAGE_HASH_KEY = "packageHash";
    private static final String RELATIVE_BUNDLE_PATH_KEY = "bundlePath";
    private static final String DOWNLOAD_URL_KEY = "downloadUrl";
    /**
     * Download chunk size: 256 KiB per read call.
     */
    private static final int DOWNLOAD_BUFFER_SIZE = 1024 * 256;

    /**
     * Root under which the CodePush folder lives; fixed for the object's life.
     */
    private final String mDocumentsDirectory;

    public JSUpdateManager(String documentsDirectory) {
        mDocumentsDirectory = documentsDirectory;
    }

    private String getCodePushPath() {
        return mDocumentsDirectory + File.separator + CODE_PUSH_FOLDER_PREFIX;
    }

    private String getStatusFilePath() {
        return getCodePushPath() + File.separator + STATUS_FILE;
    }

    public JSONObject getCurrentPackageInfo() {
        String statusFilePath = getStatusFilePath();
        // A missing status file means nothing was ever installed; an empty object makes every hash
        // getter return null.
        if (!FileUtils.fileAtPathExists(statusFilePath)) {
            return new JSONObject();
        }
        try {
            // The status file is reread on every call, so each getter sees the latest write.
            return new JSONObject(FileUtils.readFileToString(statusFilePath));
        } catch (IOException | JSONException e) {
            // Unreadable status: behave as if nothing was downloaded.
            RNBaseUtils.log(e);
            return new JSONObject();
        }
    }

    public void updateCurrentPackageInfo(JSONObject packageInfo) {
        try {
            // writeStringToFile creates the CodePush folder if needed; an I/O failure becomes an
            // unchecked IllegalStateException for the caller.
            FileUtils.writeStringToFile(packageInfo.toString(), getStatusFilePath());
        } catch (IOException e) {
            throw new IllegalStateException("Error updating current package info", e);
        }
    }

    public String getCurrentPackageFolderPath() {
        String packageHash = getCurrentPackageHash();
        // Null when there is no current hash; the folder itself is not checked for existence here.
        return packageHash == null ? null : getPackageFolderPath(packageHash);
    }

    /**
     * Path of the current package's bundle, or null when there is no usable download.
     */
    public String getCurrentPackageBundlePath(String bundleFileName) {
        String packageFolder = getCurrentPackageFolderPath();
        if (packageFolder == null) {
            return null;
        }
        // The metadata comes from the current package's app.json; a missing or unreadable app.json
        // yields null, so no bundle is offered.
        JSONObject currentPackage = getCurrentPackage();
        if (currentPackage == null) {
            return null;
        }
        String relativeBundlePath = currentPackage.optString(RELATIVE_BUNDLE_PATH_KEY, null);
        // The bundlePath stored by downloadPackage wins; only metadata without it falls back to
        // bundleFileName at the folder root.
        String path = relativeBundlePath == null
                ? packageFolder + File.separator + bundleFileName
                : packageFolder + File.separator + relativeBundlePath;
        // The file must exist on disk, so a deleted or half-written package makes this return
        // null.
        return FileUtils.fileAtPathExists(path) ? path : null;
    }

    public String getPackageFolderPath(String packageHash) {
        return getCodePushPath() + File.separator + packageHash;
    }

    public String getCurrentPackageHash() {
        JSONObject info = getCurrentPackageInfo();
        // The isNull check comes first so a key holding JSONObject.NULL, as written by
        // setJSONValueForKey for a null value, reads as null.
        return info.isNull(CURRENT_PACKAGE_KEY) ? null : info.optString(CURRENT_PACKAGE_KEY, null);
    }

    public String getPreviousPackageHash() {
        JSONObject info = getCurrentPackageInfo();
        return info.isNull(PREVIOUS_PACKAGE_KEY) ? null : info.optString(PREVIOUS_PACKAGE_KEY, null);
    }

    public JSONObject getCurrentPackage() {
        String packageHash = getCurrentPackageHash();
        return packageHash == null ? null : getPackage(packageHash);
    }

    public JSONObject getPreviousPackage() {
        String packageHash = getPreviousPackageHash();
        return packageHash == null ? null : getPackage(packageHash);
    }

    /**
     * Metadata of a downloaded package, or null.
     */
    public JSONObject getPackage(String packageHash) {
        // Empty or null hashes are refused so the path never points at the CodePush folder itself.
        if (TextUtils.isEmpty(packageHash)) {
            return null;
        }
        String packageFilePath = getPackageFolderPath(packageHash) + File.separator + APP_JSON;
        if (!FileUtils.fileAtPathExists(packageFilePath)) {
            return null;
        }
        try {
            return new JSONObject(FileUtils.readFileToString(packageFilePath));
        } catch (IOException | JSONException e) {
            // Read or parse errors are swallowed and reported the same as a missing package.
            return null;
        }
    }

    /**
     * Downloads the package's downloadUrl into its hash folder: a zip is unpacked, anything else is
     * stored as the bundle itself. The metadata (with "bundlePath") is written to app.json.
     * Signed releases (a public key given) are refused: signature checking is not available here,
     * so an unverified bundle is never installed.
     */
    public void downloadPackage(JSONObject updatePackage, String expectedBundleFileName,
                                DownloadProgressCallback progressCallback, String stringPublicKey) throws IOException {
        // This check runs before any disk change, so a refused release leaves existing packages
        // untouched.
        if (!TextUtils.isEmpty(stringPublicKey)) {
            throw new IllegalStateException("Code signing verification is not supported; update refused.");
        }
        String newUpdateHash = updatePackage.optString(PACKAGE_HASH_KEY, null);
        String downloadUrlString = updatePackage.optString(DOWNLOAD_URL_KEY, null);
        if (TextUtils.isEmpty(newUpdateHash) || TextUtils.isEmpty(downloadUrlString)) {
            throw new IllegalArgumentException("Update package has no packageHash or downloadUrl");
        }
        String newUpdateFolderPath = getPackageFolderPath(newUpdateHash);
        // Any earlier copy of the same hash is wiped, including its app.json, so the package reads
        // as absent until this method finishes.
        FileUtils.deleteDirectoryAtPath(newUpdateFolderPath);
        File folder = new File(newUpdateFolderPath);
        folder.mkdirs();

        // A single fixed scratch file in the CodePush folder, overwritten by each download.
        File downloadFile = new File(getCodePushPath(), DOWNLOAD_FILE_NAME);
        // download reports a zip by the file's first four bytes, not by URL or headers.
        boolean isZip = download(downloadUrlString, downloadFile, progressCallback);

        String relativeBundlePath;
        if (isZip) {
            String unzippedFolderPath = getCodePushPath() + File.separator + UNZIPPED_FOLDER_NAME;
            FileUtils.deleteDirectoryAtPath(unzippedFolderPath);
            // The archive goes into a scratch folder first and is copied into the hash folder only
            // after unzipping fully.
            FileUtils.unzipFile(downloadFile, unzippedFolderPath);
            downloadFile.delete();
            FileUtils.copyDirectoryContents(unzippedFolderPath, newUpdateFolderPath);
            FileUtils.deleteDirectoryAtPath(unzippedFolderPath);
            // The bundle may sit at any depth inside the archive; search returns the shallowest
            // match found.
            File bundle = FileUtils.search(folder, expectedBundleFileName);
            if (bundle == null) {
                throw new IllegalStateException("Update is invalid - no JS bundle named " + expectedBundleFileName);
            }
            // Strips the folder prefix and its separator: folder /d/CodePush/abc and bundle
            // /d/CodePush/abc/js/index.bundle give js/index.bundle.
            relativeBundlePath = bundle.getAbsolutePath().substring(folder.getAbsolutePath().length() + 1);
        } else {
            // A non-zip download is the bundle itself, renamed into the hash folder under the
            // expected name.
            FileUtils.moveFile(downloadFile, newUpdateFolderPath, expectedBundleFileName);
            relativeBundlePath = expectedBundleFileName;
        }
        // This adds bundlePath to the caller's updatePackage object.
        RNBaseUtils.setJSONValueForKey(updatePackage, RELATIVE_BUNDLE_PATH_KEY, relativeBundlePath);
        // app.json is written last, so any exception above leaves no metadata and getPackage
        // returns null for this hash.
        FileUtils.writeStringToFile(updatePackage.toString(), newUpdateFolderPath + File.separator + APP_JSON);
    }

    /**
     * @return true when the downloaded file is a zip archive
     */
    private boolean download(String downloadUrlString, File downloadFile, DownloadProgressCallback progressCallback) throws IOException {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrlString).openConnection();
            // getContentLength is -1 when the server sends no length; the size check below is then
            // skipped.
            long totalBytes = connection.getContentLength();
            long receivedBytes = 0;
            File parent = downloadFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = new BufferedInputStream(connection.getInputStream());
            out = new FileOutputStream(downloadFile);
            byte[] data = new byte[DOWNLOAD_BUFFER_SIZE];
            byte[] header = new byte[4];
            int numBytesRead;
            // read returns -1 at end of stream; a zero-byte read just continues the loop.
            while ((numBytesRead = in.read(data, 0, DOWNLOAD_BUFFER_SIZE)) >= 0) {
                // Copies the first four bytes even when they arrive across reads: a first read of
                // 2 bytes fills header[0..1], and the next read, with receivedBytes 2, fills
                // header[2..3].
                for (int i = 0; i < numBytesRead && receivedBytes + i < 4; i++) {
                    header[(int) receivedBytes + i] = data[i];
                }
                receivedBytes += numBytesRead;
                out.write(data, 0, numBytesRead);
                if (progressCallback != null) {
                    progressCallback.call(new DownloadProgress(totalBytes, receivedBytes));
                }
            }
            // A known length that does not match the bytes received fails the download instead of
            // keeping a truncated file.
            if (totalBytes >= 0 && totalBytes != receivedBytes) {
                throw new IOException("Received " + receivedBytes + " bytes, expected " + totalBytes);
            }
            // "PK\3\4"
            return receivedBytes >= 4 && header[0] == 0x50 && header[1] == 0x4b && header[2] == 0x03 && header[3] == 0x04;
        } finally {
            // Output is closed first so the file is flushed before the connection is dropped; each
            // close runs only if its resource was opened.
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Makes the package current; the old current becomes previous (the one before is deleted).
     */
    public void installPackage(JSONObject updatePackage, boolean removePendingUpdate) {
        String packageHash = updatePackage.optString(PACKAGE_HASH_KEY, null);
        JSONObject info = getCurrentPackageInfo();
        // Reads the current hash from the same info object that will be rewritten, so one status
        // read drives the whole update.
        String currentPackageHash = info.isNull(CURRENT_PACKAGE_KEY) ? null : info.optString(CURRENT_PACKAGE_KEY, null);
        // Installing the hash that is already current changes nothing.
        if (packageHash != null && packageHash.equals(currentPackageHash)) {
            return;
        }
        if (removePendingUpdate) {
            // The replaced pending update never ran: drop it instead of keeping it as previous.
            String currentPackageFolderPath = getCurrentPackageFolderPath();
            if (currentPackageFolderPath != null) {
                FileUtils.deleteDirectoryAtPath(currentPackageFolderPath);
            }
        } else {
            // Example: current A, previous B, installing C deletes B's folder, then previous
            // becomes A and current C. If previous already equals the new hash, its folder is
            // kept.
            String previousPackageHash = getPreviousPackageHash();
            if (previousPackageHash != null && !previousPackageHash.equals(packageHash)) {
                FileUtils.deleteDirectoryAtPath(getPackageFolderPath(previousPackageHash));
            }
            RNBaseUtils.setJSONValueForKey(info, PREVIOUS_PACKAGE_KEY, currentPackageHash);
        }
        // On the removePendingUpdate path previous stays as it was: current A, previous B,
        // installing C deletes A and leaves previous B.
        RNBaseUtils.setJSONValueForKey(info, CURRENT_PACKAGE_KEY, packageHash);
        // The status file is written once, after all folder deletions.
        updateCurrentPackageInfo(info);
    }

    /**
     * Drops the current package and goes back to the previous one (or to the binary bundle).
     */
    public void rollbackPackage() {
        JSONObject info = getCurrentPackageInfo();
        String currentPackageFolderPath = getCurrentPackageFolderPath();
        if (currentPackageFolderPath != null) {
            // The current package's files are removed before the status changes.
            FileUtils.deleteDirectoryAtPath(currentPackageFolderPath);
        }
        // Previous is promoted to current; with no previous, current becomes JSONObject.NULL and
        // getCurrentPackageBundlePath returns null.
        RNBaseUtils.setJSONValueForKey(info, CURRENT_PACKAGE_KEY, info.isNull(PREVIOUS_PACKAGE_KEY) ? null : info.optString(PREVIOUS_PACKAGE_KEY, null));
        // Only one step back is possible: previous is cleared, so a second rollback leaves no
        // package current.
        RNBaseUtils.setJSONValueForKey(info, PREVIOUS_PACKAGE_KEY, null);
        updateCurrentPackageInfo(info);
    }

    public void clearUpdates() {
        // Removes every package, the status file and any scratch files in one recursive delete.
        FileUtils.deleteDirectoryAtPath(getCodePushPath());
    }
}
