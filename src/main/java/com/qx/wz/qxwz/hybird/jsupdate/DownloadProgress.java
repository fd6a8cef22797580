package com.qx.wz.qxwz.hybird.jsupdate;

/**
 * Bytes received so far of a bundle download.
 */
public class DownloadProgress {

    private final long mTotalBytes;
    private final long mReceivedBytes;

    public DownloadProgress(long totalBytes, long receivedBytes) {
        mTotalBytes = totalBytes;
        mReceivedBytes = receivedBytes;
    }

    public long getTotalBytes() {
        return mTotalBytes;
    }

    public long getReceivedBytes() {
        return mReceivedBytes;
    }

    /**
     * Unknown total size (-1) counts as completed only when reported at the end.
     */
    public boolean isCompleted() {
        return mTotalBytes > 0 && mReceivedBytes >= mTotalBytes;
    }

    @Override
    public String toString() {
        return "DownloadProgress{" + mReceivedBytes + "/" + mTotalBytes + "}";
    }
}
