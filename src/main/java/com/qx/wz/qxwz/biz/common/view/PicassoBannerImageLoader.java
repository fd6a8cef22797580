/*
 * A Banner image loader that displays String paths through Picasso, scaled to fit, with preview
 * and failure drawables.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.widget.ImageView;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 1.自定义的图片加载器(适配Banner使用)
 */

public class PicassoBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = null;
        // Any path that is not a String leaves url null, and that null is still passed to the
        // loader.
        if (ObjectUtil.nonNull(path) && path instanceof String) {
            url = (String) path;
        }

        PicassoUtil.loadImgFit(url, R.drawable.layer_drawable_preview
                , R.drawable.layer_drawable_fail, imageView);
    }

}
