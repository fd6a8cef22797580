/*
 * Wraps the object from ImagePicker.getInstance() with Picasso-based loading and offers static
 * helpers that configure it and open picking or preview screens. Each helper first calls
 * getInstance, which on first use builds the manager and installs PicassoImageLoader on the
 * picker. The pick helpers then write single or multi settings to that picker and start
 * ImageGridActivity with request code Constant.CHOOSE_IMAGE_ACTIVITY_CODE. The preview helpers put
 * the image list, start position and extra_from_items flag into the intent: previewImgs starts
 * ImagePreviewOnlyActivity without a result, while previewAndSelectImg starts
 * ImagePreviewSelectActivity for one. The picker object is kept by the manager, so settings from
 * the last call stay in force for later screens.
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewOnlyActivity;
import com.lzy.imagepicker.ui.ImagePreviewSelectActivity;
import com.qx.wz.utils.IntentUtil;

import java.util.ArrayList;

/**
 * 图片选择管理类，提供多种图片选择、预览接口
 */
public class ImagePickerManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile ImagePickerManager INSTANCE;

    private ImagePicker imagePicker;

    private ImagePickerManager() {
        // The constructor runs at most once, so the loader is installed once for the manager's
        // lifetime.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
    }

    public static ImagePickerManager getInstance() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from building two managers.
        if (INSTANCE == null) {
            synchronized (ImagePickerManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImagePickerManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 设置图片选择参数，为单选模式
     *
     * @return 图片选择参数类
     */
    public ImagePicker setSingleImagePicker() {
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        return imagePicker;
    }

    /**
     * 设置图片选择参数，为多选模式
     *
     * @param count 多选图片数量
     * @return 图片选择参数类
     */
    public ImagePicker setMultiImagePicker(int count) {
        // count is passed on unchecked, so 0 or a negative value reaches setSelectLimit as given.
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(count);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        return imagePicker;
    }

    /**
     * 启动图片选择
     *
     * @param fragment 调用图片选择器的fragment
     */
    public static void startSelectImg(Fragment fragment) {
        // The returned picker is ignored; the call is made for its settings, which must be in
        // place before the grid starts.
        ImagePickerManager.getInstance().setSingleImagePicker();
        Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
        intent.putExtra("IMAGES", new ArrayList());
        IntentUtil.startActivityForResult(fragment, intent, Constant.CHOOSE_IMAGE_ACTIVITY_CODE);
    }
    /**
     * 启动图片选择
     *
     * @param activity 调用图片选择器的activity
     */
    public static void startSelectImg(Activity activity) {
        ImagePickerManager.getInstance().setSingleImagePicker();
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("IMAGES", new ArrayList());
        IntentUtil.startActivityForResult(activity, intent, Constant.CHOOSE_IMAGE_ACTIVITY_CODE);
    }
    /**
     * 启动多图片选择
     *
     * @param activity 调用图片选择器的activity
     * @param pickCount 可选择图片数量
     * @param pickedImg 已选择的图片
     */
    public static void startSelectImgs(Activity activity, int pickCount, ArrayList<ImageItem> pickedImg) {
        ImagePickerManager.getInstance().setMultiImagePicker(pickCount);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // pickedImg is passed as given, so a null list goes into the intent as null.
        intent.putExtra("IMAGES", pickedImg);
        IntentUtil.startActivityForResult(activity, intent, Constant.CHOOSE_IMAGE_ACTIVITY_CODE);
    }

    /**
     * 启动图片预览
     *
     * @param activity 调用图片选择器的activity
     * @param images 要预览的图片
     * @param position 点击的图片的位置
     */
    public static void previewImgs(Activity activity, ArrayList<ImageItem> images, int position) {
        // The result is discarded; the call makes sure PicassoImageLoader is installed on the
        // picker before the preview screen loads images.
        ImagePickerManager.getInstance();
        Intent intent = new Intent(activity, ImagePreviewOnlyActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position",position);
        intent.putExtra("extra_from_items", true);
        IntentUtil.startActivity(activity, intent);
    }

    /**
     * 启动图片预览
     *
     * @param fragment 调用图片预览器的fragment
     * @param images 要预览的图片
     */
    public static void previewAndSelectImg(Fragment fragment, ArrayList<ImageItem> images) {
        ImagePickerManager.getInstance();
        Intent intent = new Intent(fragment.getContext(), ImagePreviewSelectActivity.class);
        intent.putExtra("extra_image_items", images);
        // Always opens at the first image, unlike previewImgs, which takes a position.
        intent.putExtra("selected_image_position",0);
        intent.putExtra("extra_from_items", true);
        // The result arrives at the fragment with request code 1; ImagePreviewSelectActivity
        // forwards the grid's data with RESULT_CODE_ITEMS there.
        IntentUtil.startActivityForResult(fragment, intent, Constant.CHOOSE_IMAGE_ACTIVITY_CODE);
    }

    /**
     * 启动图片预览
     *
     * @param context 调用该方法的Context对象
     * @param images 要预览的图片
     * @param position 点击的图片的位置
     */
    public static void previewImgs(Context context, ArrayList<ImageItem> images, int position) {
        ImagePickerManager.getInstance();
        Intent intent = new Intent(context, ImagePreviewOnlyActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position",position);
        intent.putExtra("extra_from_items", true);
        IntentUtil.startActivity(context, intent);
    }
}
