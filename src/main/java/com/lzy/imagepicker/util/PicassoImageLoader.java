/*
 * Implements ImageLoader through the Picasso instance from PicassoProvider, fitting each image
 * inside the given width and height. Grid images are always read from local files, with a default
 * placeholder and no memory cache. Previews load paths starting with http as URLs and any other
 * path as a file. clearMemoryCache has an empty body.
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.qx.wz.bitmap.picasso.PicassoProvider;
import com.qx.wz.imagepicker.R;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView,int width, int height) {
        // resize plus centerInside keeps the aspect ratio inside the box; for example, a 400x200
        // image with width and height 100 comes out 100x50.
        PicassoProvider.get()
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .resize(width, height)//压缩
                .centerInside()//中心缩放模式
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)//不需要缓存，避免oom
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView,int width, int height) {
        // The isEmpty check runs first, so startsWith is never called on null; a null or empty
        // path falls to the file branch, and the http prefix also matches https.
        if (!TextUtils.isEmpty(path) && path.startsWith("http")){
            PicassoProvider.get()
                    .load(path)
                    .resize(width, height)//压缩
                    .centerInside()
                    .into(imageView);
        } else {
            // Only this local branch turns off memory caching; remote previews above keep
            // Picasso's default cache behaviour.
            PicassoProvider.get()
                    .load(Uri.fromFile(new File(path)))
                    .resize(width, height)//压缩
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)//不需要缓存，避免oom
                    .into(imageView);
        }
    }

    @Override
    public void clearMemoryCache(){
    }

}
