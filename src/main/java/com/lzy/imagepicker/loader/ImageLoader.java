package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Loads images into the picker's grid and preview pages.
 */
public interface ImageLoader extends Serializable {

    /**
     * Grid thumbnail of a local file.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * Full preview; path is a local file or an http(s) address.
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
