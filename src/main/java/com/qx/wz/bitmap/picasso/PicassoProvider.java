package com.qx.wz.bitmap.picasso;

import android.content.Context;

import com.qx.wz.utils.Static;
import com.squareup.picasso.ImageOkhttp;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * The app's single Picasso instance, downloading through the shared image OkHttp client (with its
 * disk cache).
 */
public final class PicassoProvider {

    private static volatile Picasso sPicasso;

    private PicassoProvider() {
    }

    public static Picasso get() {
        if (sPicasso == null) {
            synchronized (PicassoProvider.class) {
                if (sPicasso == null) {
                    Context context = getContext();
                    if (context == null) {
                        throw new IllegalStateException("PicassoProvider: no context yet (PicassoContentProvider not created)");
                    }
                    sPicasso = new Picasso.Builder(context)
                            .downloader(new OkHttp3Downloader(ImageOkhttp.getInternalClient()))
                            .build();
                }
            }
        }
        return sPicasso;
    }

    /**
     * The provider's context, else the app context kept in Static (which is then handed to the
     * provider field so the OkHttp client finds it too).
     */
    private static Context getContext() {
        if (PicassoContentProvider.context == null && Static.CONTEXT != null) {
            PicassoContentProvider.context = Static.CONTEXT.getApplicationContext() != null
                    ? Static.CONTEXT.getApplicationContext() : Static.CONTEXT;
        }
        return PicassoContentProvider.context;
    }
}
