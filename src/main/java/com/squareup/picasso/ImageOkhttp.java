/*
 * Lazily builds one shared OkHttp call factory for image loading, with 151-second timeouts and a
 * disk cache in the default cache directory.
 */
package com.squareup.picasso;

import com.qx.wz.bitmap.picasso.PicassoContentProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class ImageOkhttp {
    /**
     * Volatile, so double-checked locking publishes a fully built client to other threads.
     */
    private static volatile Call.Factory mInternalClient;


    public static Call.Factory getInternalClient() {
        if (mInternalClient == null) {
            synchronized (ImageOkhttp.class) {
                // Checked again under the lock so racing threads create only one client.
                if (mInternalClient == null) {
                    mInternalClient = getImageOkhttp();
                }
            }
        }
        return mInternalClient;
    }

    private static OkHttpClient getImageOkhttp() {

        // Requires the provider's context to be set before first use.
        File cacheDir = Utils.createDefaultCacheDir(PicassoContentProvider.context);
        return new OkHttpClient.Builder()
                .connectTimeout(151000L, TimeUnit.MILLISECONDS)
                .readTimeout(151000L, TimeUnit.MILLISECONDS)
                .writeTimeout(151000L, TimeUnit.MILLISECONDS)
                .cache(new okhttp3.Cache(Utils.createDefaultCacheDir(PicassoContentProvider.context), Utils.calculateDiskCacheSize(cacheDir)))
                .build();

    }

}
