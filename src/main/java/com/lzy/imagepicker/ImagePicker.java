/*
 * Holds one process-wide picker state: the mode settings, the current selection, the selection
 * listeners and the file of the last camera shot. Screens reach it through getInstance and read
 * the settings while they render. Selection changes go through addSelectedImageItem, which updates
 * the list and then tells each listener. takePicture stores the target file before it launches the
 * camera, so the screen's result handler can read it back with getTakeImageFile. clear() drops
 * both the selection and the listeners when a flow ends.
 */
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.util.PicassoImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared picker settings (single/multi mode, limit, camera cell, crop) and the current selection.
 * Screens read it; ImagePickerManager sets it before each launch.
 */
public class ImagePicker {

    /**
     * Request codes for startActivityForResult; only REQUEST_CODE_TAKE is used by the screens
     * here, and it is matched in ImageGridActivity.onActivityResult.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    /** 选择完成的结果码，数据在 EXTRA_RESULT_ITEMS */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** 预览页返回的结果码，数据在 EXTRA_IMAGE_ITEMS */
    public static final int RESULT_CODE_BACK = 1005;

    /**
     * Intent extra keys shared by the grid and preview screens; a sender and its receiver must use
     * the same constant.
     */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed object.
     */
    private static volatile ImagePicker mInstance;

    private boolean multiMode = true;
    /**
     * Upper bound on selection size in multi mode; ImageGridActivity compares getSelectImageCount
     * against it before it adds an item.
     */
    private int selectLimit = 9;
    private boolean crop = false;
    private boolean showCamera = true;
    private ImageLoader imageLoader;
    private File takeImageFile;
    /**
     * Final and handed out directly by getSelectedImages, so every caller works on this same list.
     */
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();
    /**
     * Duplicates are refused in addOnImageSelectedListener, so a listener registered twice is
     * still called once per change.
     */
    private final List<OnImageSelectedListener> mImageSelectedListeners = new ArrayList<>();

    private ImagePicker() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /**
     * The loader set by ImagePickerManager, else a Picasso one.
     */
    public ImageLoader getImageLoader() {
        // Falls back lazily, so the default loader is built only if no loader was set before the
        // first image is drawn.
        if (imageLoader == null) {
            imageLoader = new PicassoImageLoader();
        }
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public File getTakeImageFile() {
        return takeImageFile;
    }

    /**
     * Returns the live list rather than a copy; ImageGridActivity wraps it in a new ArrayList
     * before it puts it in a result intent.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    /**
     * contains relies on ImageItem.equals, so an item matches when its path (ignoring case) and
     * addTime match, even if it is a different object.
     */
    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * Replaces the selection (e.g. with the images picked earlier).
     */
    public void setSelectedImages(List<ImageItem> selectedImages) {
        // Clearing first means null or an empty list leaves no selection.
        mSelectedImages.clear();
        if (selectedImages != null) {
            mSelectedImages.addAll(selectedImages);
        }
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    /**
     * position is passed through to listeners unchanged. Adding an item that is already present,
     * or removing one that is absent, leaves the list as it was, yet the listeners are still
     * notified.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (!mSelectedImages.contains(item)) {
                mSelectedImages.add(item);
            }
        } else {
            mSelectedImages.remove(item);
        }
        // Iterates over a snapshot, so a listener that removes itself during the callback does not
        // cause a ConcurrentModificationException on the live list.
        for (OnImageSelectedListener listener : new ArrayList<>(mImageSelectedListeners)) {
            listener.onImageSelected(position, item, isAdd);
        }
    }

    public void addOnImageSelectedListener(OnImageSelectedListener l) {
        if (l != null && !mImageSelectedListeners.contains(l)) {
            mImageSelectedListeners.add(l);
        }
    }

    public void removeOnImageSelectedListener(OnImageSelectedListener l) {
        mImageSelectedListeners.remove(l);
    }

    /**
     * Clears the selection and listeners when the picker flow ends.
     */
    public void clear() {
        mImageSelectedListeners.clear();
        mSelectedImages.clear();
    }

    /**
     * 拍照：照片写入应用自己的图片目录，经 FileProvider（"包名.provider"）交给相机应用
     */
    public void takePicture(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write to, and read, the content Uri it is handed.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Set before the camera starts, because the result arrives later in onActivityResult,
        // which reads this field.
        takeImageFile = createFile(dir, "IMG_", ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", takeImageFile);
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(takePictureIntent, requestCode);
    }

    /**
     * Builds a name of the form prefix + yyyyMMdd_HHmmss + suffix, so the timestamp has one-second
     * resolution. It creates the folder if needed but not the file itself.
     */
    public static File createFile(File folder, String prefix, String suffix) {
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String filename = prefix + dateFormat.format(new Date(System.currentTimeMillis())) + suffix;
        return new File(folder, filename);
    }

    /**
     * Lets the gallery see a photo just taken.
     */
    public static void galleryAddPic(Context context, File file) {
        // Asks the media scanner to index the file, so MediaStore queries such as
        // ImageGridActivity.queryImages can return it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }

    public interface OnImageSelectedListener {
        void onImageSelected(int position, ImageItem item, boolean isAdd);
    }
}
