/*
 * Connects JavaScript to a native image picker and a preview screen. pickImages stores the
 * caller's promise and the chosen limit in fields, then starts the grid activity for a result. The
 * listener registered in the constructor picks up that result, turns the chosen items into an
 * images array of imageUrl and imageSize entries, settles the stored promise and clears it. A
 * second pickImages call made before the result arrives replaces the stored promise. previewImages
 * opens the preview activity without reporting back, and imageGridExist answers synchronously from
 * shared storage.
 */
package com.qx.wz.qxwz.hybird.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewOnlyActivity;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.ArrayList;

public class QXImagePickerModule extends ReactContextBaseJavaModule {

    private static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    private static final String E_PICKER_CANCELLED = "E_PICKER_CANCELLED";
    private static final String E_FAILED_TO_SHOW_PICKER = "E_FAILED_TO_SHOW_PICKER";
    private static final String E_NO_IMAGE_DATA_FOUND = "E_NO_IMAGE_DATA_FOUND";

    private static final String E_OVER_IMAGE_ITEM = "E_OVER_IMAGE_ITEM";

    /**
     * onActivityResult compares against this code to tell this picker's result from other results
     * sent to the same listener.
     */
    private static final int IMAGE_PICKER_REQUEST = 123;
    private static final int DEFAULT_MAXT_COUNT = 10;


    /**
     * Promise of the pending pick. pickImages sets it, and it is cleared after the result is
     * handled or after the launch fails.
     */
    private Promise mPromise;
    /**
     * Used twice: to configure the picker before launch and to check the returned item count in
     * onActivityResult.
     */
    private int maxCount;

    public QXImagePickerModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // activityEventListener is a field initializer, and Java runs those after super() and
        // before this line, so it is already set here.
        reactContext.addActivityEventListener(activityEventListener);
    }

    @ReactMethod
    public void pickImages(ReadableMap options, Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }
        // Null options are reported through HybirdCodeEnum instead of a rejection, and mPromise is
        // not changed.
        if (ObjectUtil.isNull(options)) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_AUTHINNFO_IS_NULL);
            return;
        }
        // 保存回调
        mPromise = promise;
        try {
            // Reset on every call: an absent key or 0 falls back to DEFAULT_MAXT_COUNT (10).
            maxCount = 0;
            if (options.hasKey("maxCount")){
                maxCount = options.getInt("maxCount");
            }
            if (maxCount == 0){
                maxCount = DEFAULT_MAXT_COUNT;
            }
            // The limit goes to the shared picker singleton before the grid activity starts, so
            // the grid reads it when it opens.
            ImagePickerManager.getInstance().setMultiImagePicker(maxCount);
            Intent intent = new Intent(currentActivity, ImageGridActivity.class);
            intent.putExtra("IMAGES", new ArrayList<ImageItem>());
            IntentUtil.startActivityForResult(currentActivity, intent, IMAGE_PICKER_REQUEST);
        } catch (Exception e) {
            // A launch failure rejects the promise and clears it, so a later result for this
            // request code is ignored.
            mPromise.reject(E_FAILED_TO_SHOW_PICKER, e);
            mPromise = null;
        }
    }

    /**
     * Wraps the converted array under the "images" key, the shape handed to Result.success.
     */
    private WritableMap transformMap(WritableArray array){
        WritableMap map = Arguments.createMap();
        map.putArray("images",array);
        return map;
    }

    private WritableArray transferImages(ArrayList<ImageItem> images){
        WritableArray imageItems = new WritableNativeArray();
        for (ImageItem image : images) {
            WritableMap imageItem = Arguments.createMap();
            imageItem.putString("imageUrl","file://" + image.path);
            imageItem.putInt("imageSize",(int) image.size);
            imageItems.pushMap(imageItem);
        }
        return imageItems;
    }

    /**
     * 图片预览
     */
    @ReactMethod
    public void previewImages(ReadableMap options) {
        // There is no promise here, so a missing activity simply ends the call with no reply.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        /**
         *{
         *    urls: [url],  string array
         *    defaultIndex:1 //number 默认选中哪张
         *}
         */

        try {
            // A missing "urls" key or a non-string element throws. The catch below only prints it,
            // and no preview opens.
            ReadableArray urlsObjArr = options.getArray("urls");
            ArrayList<String> urlsArr = new ArrayList<>();
            ArrayList urlList = urlsObjArr.toArrayList();
            for (String url : (ArrayList<String>) urlList) {
                urlsArr.add(url);
            }
            ArrayList<ImageItem> images = new ArrayList<>();
            for (String imageUrl : urlsArr) {
                ImageItem image = new ImageItem();
                if (imageUrl.startsWith("file://")) {
                    image.path = imageUrl.substring(7);
                } else {
                    image.path = imageUrl;
                }
                images.add(image);
            }
            // A missing defaultIndex makes getInt throw. That also lands in the catch, so no
            // preview is shown.
            int defaultIndex = options.getInt("defaultIndex");
            ImagePickerManager.getInstance();
            Intent intent = new Intent(currentActivity, ImagePreviewOnlyActivity.class);
            intent.putExtra("extra_image_items", images);
            intent.putExtra("selected_image_position", defaultIndex);
            intent.putExtra("extra_from_items", true);
            IntentUtil.startActivity(currentActivity, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking synchronous, so JavaScript gets the boolean directly instead of a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean imageGridExist(){
        return SharedUtil.getImageGridExist();
    }

    private final ActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // The null check ignores results that arrive after the promise was already settled or
            // that were never started by pickImages.
            if (requestCode == IMAGE_PICKER_REQUEST && mPromise != null){
                // Items are read only for RESULT_CODE_ITEMS. Any other code rejects the promise as
                // cancelled.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS){
                    Bundle extras = intent.getExtras();
                    // Both the extras bundle and the result item list are checked before the list
                    // is read and cast.
                    if (ObjectUtil.nonNull(extras) && ObjectUtil.nonNull(extras.getSerializable("extra_result_items"))){
                        ArrayList<ImageItem> choices = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                        // maxCount still holds the value set by the pickImages call that launched
                        // this activity.
                        if (choices.size() > maxCount){
                            mPromise.reject(E_OVER_IMAGE_ITEM,"choose image over max count");
                        }
                        mPromise.resolve(Result.success(transformMap(transferImages(choices))));
                    }
                } else {
                    mPromise.reject(E_PICKER_CANCELLED, "Image picker was cancelled");
                }
                // Cleared after every result for this request code, so a repeated callback cannot
                // settle the same promise again.
                mPromise = null;
            }
        }


    };

    @NonNull
    @Override
    public String getName() {
        return "QXImagePickerModule";
    }
}
