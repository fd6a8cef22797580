package com.qx.wz.qxwz.biz.partner.reward.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.util.share.Share2;

import java.io.File;
import java.io.FileOutputStream;

public class ShareView {
    private final String TAG = "ShareView";
    private static ShareInfo mShareInfo;

    public ShareView() {
    }

    public static void updateShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    public static void startShare(ShareInfo shareInfo, Activity activity) {
        if (shareInfo == null) {
            return;
        }
        // Type 2 shares an image; types 1, 3 and 4 share text; any other type does nothing.
        switch (shareInfo.getType()) {
            case 1:
                shareText(shareInfo, activity);
                break;
            case 2:
                shareImage(shareInfo, activity);
                break;
            case 3:
                shareText(shareInfo, activity);
                break;
            case 4:
                shareText(shareInfo, activity);
                break;
            default:
                break;
        }
    }

    /**
     * 分享文本
     *
     * @param shareInfo
     * @param activity
     */
    private static void shareText(ShareInfo shareInfo, Activity activity) {
        if (shareInfo == null) {
            return;
        }
        String text;
        // Example: empty content and link "u" share "u". If all three are empty, the description
        // is passed even when it is null.
        if (!TextUtils.isEmpty(shareInfo.getContent())) {
            text = shareInfo.getContent();
        } else if (!TextUtils.isEmpty(shareInfo.getLinkUrl())) {
            text = shareInfo.getLinkUrl();
        } else {
            text = shareInfo.getDescription();
        }

        Share2 mShare = new Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent(text)
                .setTitle(shareInfo.getTitle())
                .build();
        mShare.shareBySystem();
    }

    public static Bitmap stringToBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Expects a data-URL style string and decodes only the part after the first comma. A
            // string with no comma, or a null string, throws, is caught, and returns null.
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * base64图片写入本地的文件类型
     *
     * @param base64Data base64编码的数据
     * @param path       本地存储路径
     * @throws Exception 异常报错
     */
    public static void decoderBase64File(String base64Data, String path) throws Exception {
        // Decodes the whole string, so any "data:...," prefix must already be stripped, as
        // shareImage does.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        try {
            fileOutputStream.write(bytes);
        } finally {
            // Closing in finally releases the file even when the write throws; the exception still
            // reaches the caller.
            fileOutputStream.close();
        }
    }

    /**
     * 分享图片
     *
     * @param shareInfo
     * @param activity
     */
    private static void shareImage(ShareInfo shareInfo, Activity activity) {
        Share2 mShare;
        // Builds an image only from the inline data, and only when imageUrl is empty.
        if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
            File dir = activity.getFilesDir();
            // A millisecond timestamp gives each share its own file name in the app's files
            // folder.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            String locaPath = file.getAbsolutePath();
            try {
                // Keeps the base64 text after the first comma of the data string.
                String str = shareInfo.getImageData().split(",")[1];
                decoderBase64File(str, locaPath);
                Uri imageUrl;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // The decoded file is copied into the MediaStore, and that content URI is what
                    // other apps receive.
                    imageUrl = Uri.parse(MediaStore.Images.Media.insertImage(
                            activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                } else {
                    imageUrl =
                            Uri.parse(
                                    MediaStore.Images.Media.insertImage(
                                            activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                }
                // Errors from decoding, writing or inserting are caught below, and no share sheet
                // opens.
                mShare = new Share2.Builder(activity)
                        .setContentType("image/*")
                        .setShareFileUri(imageUrl)
                        .setTitle(shareInfo.getTitle())
                        .build();
                mShare.shareBySystem();
            } catch (Exception e) {
            }
        }
    }
}
