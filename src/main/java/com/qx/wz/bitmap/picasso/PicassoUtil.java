/*
 * Static shortcuts that build a Picasso request from PicassoProvider.get() and load it into an
 * ImageView. They differ in sizing (fit, resize), cropping (centerCrop, centerInside), placeholder
 * and error drawables, memory policy and transforms. String URLs pass through checkImagePath
 * first. Local paths and files go through Uri.fromFile or load(File) instead, and resource-id
 * variants load drawables by id.
 */
package com.qx.wz.bitmap.picasso;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;

public final class PicassoUtil {
    public static void loadImgCenterCrop(String url, @NonNull ImageView imageView) {
        // fit() waits until the view is measured and targets its bounds; centerCrop fills them and
        // cuts off the overflow.
        PicassoProvider.get().load(checkImagePath(url)).centerCrop().fit().into(imageView);
    }


    public static void loadFullImg(String url, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).into(imageView);
    }

    public static void loadFullNoCacheImg(String url, @NonNull ImageView imageView) {
        // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of it, so each
        // call decodes again. Disk and HTTP caching are unaffected.
        PicassoProvider.get().load(checkImagePath(url)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);
    }

    public static void loadFullImg(String url, @NonNull ImageView imageView,Callback callback) {
        // The callback receives onSuccess or onError once the request finishes.
        PicassoProvider.get().load(checkImagePath(url)).into(imageView,callback);
    }

    public static void loadFullNoCacheImg(String url, @NonNull ImageView imageView, Callback callback) {
        PicassoProvider.get().load(checkImagePath(url)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView,callback);
    }

    public static void loadLocalImgCenterCrop(String url, @NonNull ImageView imageView) {
        // The string is treated as a filesystem path and skips checkImagePath.
        PicassoProvider.get().load(Uri.fromFile(new File(url))).centerCrop().fit().into(imageView);
    }

    public static void loadLocalFullImg(String url, @NonNull ImageView imageView) {
        PicassoProvider.get().load(Uri.fromFile(new File(url))).into(imageView);
    }

    public static void loadImgCenterCrop(String url, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView) {
        // The placeholder shows while loading; the error drawable replaces it if the load fails.
        PicassoProvider.get().load(checkImagePath(url)).placeholder(placeholder).error(error).centerCrop().fit().into(imageView);
    }

    public static void loadImg(String url, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImgFit(String url, @NonNull ImageView imageView) {
        // fit() without centerCrop or centerInside resizes to the exact view bounds, so the aspect
        // ratio may not be kept.
        PicassoProvider.get().load(checkImagePath(url)).fit().into(imageView);
    }

    public static void loadNoCacheImgFit(String url, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().into(imageView);
    }

    public static void loadImgFitCenterInside(String url, @NonNull ImageView imageView) {
        // centerInside keeps the whole image within the view bounds, leaving empty space on one
        // axis when the ratios differ.
        PicassoProvider.get().load(checkImagePath(url)).fit().centerInside().into(imageView);
    }

    public static void loadImgFit(String url, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).placeholder(placeholder).error(error).fit().into(imageView);
    }

    public static void loadImgCircleCenterCrop(@NonNull Context context, @NonNull int avatarResId, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView) {
        // An id of 0 means no image: the placeholder is set directly, because Picasso rejects a
        // zero resource id.
        if (avatarResId == 0)
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
        else {
            // CircleTransform is applied to the decoded image of the resource.
            PicassoProvider.get().load(avatarResId).
                    placeholder(placeholder).
                    error(error).
                    transform(new CircleTransform()).
                    centerCrop().fit().
                    into(imageView);
        }
    }

    public static void loadImgCircleCenterCrop( @NonNull int avatarResId, @NonNull ImageView imageView) {
            PicassoProvider.get().load(avatarResId)
                    .transform(new CircleTransform()).
                    centerCrop().fit().
                    into(imageView);

    }

    public static void loadImgCircleCenterCrop( File file, @NonNull ImageView imageView) {
            PicassoProvider.get().load(Uri.fromFile(file))
                    .transform(new CircleTransform()).
                    centerCrop().fit().
                    into(imageView);

    }

    public static void loadImgCircleCenterCrop(String avatarUrl, @NonNull ImageView imageView) {
            PicassoProvider.get().load(checkImagePath(avatarUrl)).
                    transform(new CircleTransform()).  //处理图片为圆形的
                    centerCrop().fit().
                    into(imageView);
    }

    /**
     *
     * @param context
     * @param avatarResId 图片资源id
     * @param placeholder 占位符
     * @param error 错误时显示的图片
     * @param imageView
     * @param radius 圆角的弧度
     */
    public static void loadImgRoundCenterCrop(@NonNull Context context, @NonNull int avatarResId, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView, float radius) {
        // Same zero-id rule as the circular variant; RoundTransform takes the corner radius.
        if(avatarResId == 0)
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
        else
        {
            PicassoProvider.get().load(avatarResId)
                    .placeholder(placeholder)
                    .error(error)
                    .transform(new RoundTransform(radius)).centerCrop().fit()
                    .into(imageView);
        }
    }

    public static void loadImgRoundCenterCrop(@NonNull Context context, @NonNull int imgResId, @DrawableRes int placeholder,
                                                  @NonNull ImageView imageView, float radius) {
        if(imgResId == 0)
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
        else
        {
            // The placeholder also serves as the error drawable.
            PicassoProvider.get().load(imgResId)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(new RoundTransform(radius)).centerCrop().fit()
                    .into(imageView);
        }
    }

    public static void loadImgFileCenterCrop(@NonNull Context context, File file, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView imageView) {
        // A null file shows the placeholder directly without starting a request.
        if(file == null)
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
        else
        {
            PicassoProvider.get().load(file)
                    .placeholder(placeholder)
                    .error(error)
                   .centerCrop().fit()
                    .into(imageView);
        }
    }

    public static void loadImgSizeCenterCrop(String url, int size, @NonNull ImageView imageView) {
        // resize sets exact target pixels. With size 120 the image is scaled to cover 120x120 and
        // the middle square is kept.
        PicassoProvider.get().load(checkImagePath(url)).resize(size, size).centerCrop().into(imageView);
    }

    public static void loadImgSize2CenterInside(String url, int size, @NonNull ImageView imageView) {
        // centerInside fits the whole image within size x size, so one side may come out smaller
        // than size.
        PicassoProvider.get().load(checkImagePath(url)).resize(size, size).centerInside().into(imageView);
    }

    public static void loadImgSizeCenterCrop(String url, int width, int height, @NonNull ImageView imageView) {
        // The width and height variant works like the square one, with independent target
        // dimensions.
        PicassoProvider.get().load(checkImagePath(url)).resize(width, height).centerCrop().into(imageView);
    }

    public static void loadImgSizeCenterInside(String url, int width, int height, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).resize(width, height).centerInside().into(imageView);
    }

    public static void loadImgHolderCenterCrop(String url, int resId, @NonNull ImageView imageView) {
        PicassoProvider.get().load(checkImagePath(url)).placeholder(resId).centerCrop().fit().into(imageView);
    }

    public static void loadImgCropCenterCrop(String url, @NonNull ImageView imageView) {
        // CropImgTransform is applied before loading into the view, with fit and centerCrop.
        PicassoProvider.get().load(checkImagePath(url)).transform(new CropImgTransform()).centerCrop().fit().into(imageView);
    }

    public static void loadImgCropByWidth(String url, @NonNull ImageView imageView) {
        // No fit or resize here, so the output size comes from DesiredWidthTransform, which is
        // given the view.
        PicassoProvider.get().load(checkImagePath(url))
                .transform(new DesiredWidthTransform(imageView))
                .into(imageView);
    }

    // Blank paths become a placeholder URL so Picasso does not reject them
    private static String checkImagePath(String url) {
        if (url != null && url.trim().length() == 0) {
            return "http://";
        }
        return url;
    }
}
