// A small stand-in for UMeng Share (com.umeng.socialize), which no registry here serves; nothing is shared.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by URL. */
public class UMImage {

    /** How a large image is made smaller before sharing. */
    public enum CompressStyle {
        SCALE,
        QUALITY,
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
