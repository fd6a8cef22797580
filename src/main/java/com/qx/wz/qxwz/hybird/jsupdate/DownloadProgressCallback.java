/*
 * Callback that receives each download progress update.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

/**
 * 下载进度更新回调
 */
public interface DownloadProgressCallback {

    void call(DownloadProgress progress);

}
