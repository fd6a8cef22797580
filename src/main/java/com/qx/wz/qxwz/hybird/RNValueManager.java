package com.qx.wz.qxwz.hybird;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Values shared between RN views and their host activity: the pending file-chooser callback of an
 * RN web view, answered in the activity's onActivityResult.
 */
public class RNValueManager {

    private static volatile RNValueManager sInstance;

    private ValueCallback<Uri[]> mUploadMessageAboveL;

    private RNValueManager() {
    }

    public static RNValueManager getInstance() {
        if (sInstance == null) {
            synchronized (RNValueManager.class) {
                if (sInstance == null) {
                    sInstance = new RNValueManager();
                }
            }
        }
        return sInstance;
    }

    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return mUploadMessageAboveL;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        mUploadMessageAboveL = uploadMessageAboveL;
    }
}
