/*
 * Wraps the lzy library's shared ImagePicker in a lazily created singleton that installs a
 * PicassoImageLoader once. Static launchers set the picker to single or multi selection, then open
 * the grid or a preview screen. Settings live in the one shared ImagePicker, so each selecting
 * launcher must set its mode before starting. The preview launchers call getInstance only so the
 * loader is installed, leaving the last mode in place. Every activity-for-result launch here uses
 * request code 1.
 */
package com.qx.wz.qxwz.biz.imagepicker;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewOnlyActivity;
import com.lzy.imagepicker.ui.ImagePreviewSelectActivity;
import com.qx.wz.utils.IntentUtil;

import java.util.ArrayList;

public class ImagePickerManager {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ImagePickerManager INSTANCE;
    private ImagePicker imagePicker;

    /**
     * The loader is set once, in the constructor, so every later launch of the shared picker uses
     * Picasso.
     */
    private ImagePickerManager() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
    }

    public static ImagePickerManager getInstance() {
        // The first check skips locking after creation; the second, inside the lock, stops two
        // threads that both saw null from creating two instances.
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
     * Returns the shared picker itself, so these settings stay in force for every later user until
     * another setter changes them.
     */
    public ImagePicker setSingleImagePicker() {
        imagePicker.setMultiMode(false);//为了单选
        imagePicker.setSelectLimit(1);//设置图片最大选择数
        imagePicker.setShowCamera(true);//允许拍摄
        imagePicker.setCrop(false);//不开启裁剪功能
        return imagePicker;
    }

    /**
     * maxsize is passed to setSelectLimit unchecked; for example startSelectImgs(act, 9, imgs)
     * allows nine images.
     */
    public ImagePicker setMultiImagePicker(int maxsize) {
        imagePicker.setMultiMode(true);//为了多选
        imagePicker.setSelectLimit(maxsize);//设置图片最大选择数
        imagePicker.setShowCamera(true);//允许拍摄
        imagePicker.setCrop(false);//不开启裁剪功能
        return imagePicker;
    }

    /**
     * Fragment内启动图片选择
     *
     * @param fragment
     */
    public static void startSelectImg(Fragment fragment) {
        getInstance().setSingleImagePicker();
        Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
        // An empty list under IMAGES starts single selection with nothing preselected.
        intent.putExtra("IMAGES", new ArrayList());
        IntentUtil.startActivityForResult(fragment, intent, 1);
    }

    /**
     * Activity中启动图片选择
     *
     * @param act
     */
    public static void startSelectImg(Activity act) {
        getInstance().setSingleImagePicker();
        Intent intent = new Intent(act, ImageGridActivity.class);
        intent.putExtra("IMAGES", new ArrayList());
        IntentUtil.startActivityForResult(act, intent, 1);
    }

    /**
     * Activity中启动多选图片选择
     *
     * @param act
     * @param num  最大可选图片数量
     * @param imgs 已选中图片集合
     */
    public static void startSelectImgs(Activity act, int num, ArrayList<ImageItem> imgs) {
        getInstance().setMultiImagePicker(num);
        Intent intent = new Intent(act, ImageGridActivity.class);
        // The caller's current selection goes under IMAGES instead of the empty list used by
        // single mode.
        intent.putExtra("IMAGES", imgs);
        IntentUtil.startActivityForResult(act, intent, 1);
    }

    /**
     * 图片预览
     *
     * @param activity
     * @param imgs
     * @param position
     */
    public static void previewImgs(Activity activity, ArrayList<ImageItem> imgs, int position) {
        // Called only to make sure the loader is installed; the mode from an earlier launcher
        // stays as it was.
        getInstance();
        Intent intentPreview = new Intent(activity, ImagePreviewOnlyActivity.class);
        intentPreview.putExtra("extra_image_items", imgs);
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        IntentUtil.startActivity(activity, intentPreview);
    }

    /**
     * 图片预览和选择
     *
     * @param fragment
     * @param allImgs
     */
    public static void previewAndSelectImg(Fragment fragment, ArrayList<ImageItem> allImgs) {
        getInstance();
        Intent intentPreview = new Intent(fragment.getContext(), ImagePreviewSelectActivity.class);
        intentPreview.putExtra("extra_image_items", allImgs);
        // The preview always opens at the first image of allImgs.
        intentPreview.putExtra("selected_image_position", 0);
        intentPreview.putExtra("extra_from_items", true);
        IntentUtil.startActivityForResult(fragment, intentPreview, 1);
    }
}
