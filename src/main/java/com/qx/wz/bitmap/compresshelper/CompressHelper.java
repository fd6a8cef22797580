/*
 * Shrinks an image file for upload. compressToBitmap first reads only the image bounds, works out
 * a target size that fits maxWidth × maxHeight in the upright orientation taken from EXIF, decodes
 * with a power-of-two sample size, then rotates and fine-scales with one Matrix. compressToFile
 * writes that bitmap into the destination directory under a timestamped name and recycles it.
 * compressToPath returns the input path when any step yields nothing. Settings live on the
 * instance: getDefault shares one instance with the defaults, while Builder fills in a separate
 * one.
 */
package com.qx.wz.bitmap.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload (CompressHelper style): the picture is scaled down to fit
 * maxWidth × maxHeight (720 × 960 by default), turned upright from its EXIF orientation and saved
 * as JPEG with the given quality into the cache directory.
 */
public class CompressHelper {

    private static final String TAG = "CompressHelper";
    /**
     * Set once under the class lock in getDefault; volatile so the unlocked first check sees a
     * fully constructed object.
     */
    private static volatile CompressHelper INSTANCE;

    private final Context context;
    /**
     * Bounds in pixels for the upright image. The scale is capped at 1, so a smaller picture is
     * never enlarged.
     */
    private float maxWidth = 720;
    private float maxHeight = 960;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Passed straight to Bitmap.compress; a lossless format such as PNG ignores it.
     */
    private int quality = 80;
    private String destinationDirectoryPath;
    private String fileNamePrefix;
    /**
     * Optional base name; when empty, the source file name without its extension is used instead.
     */
    private String fileName;

    private CompressHelper(Context context) {
        // Keeps the application context when there is one, so a long-lived instance does not hold
        // an activity that was passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.destinationDirectoryPath = this.context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * The shared instance with the default settings.
     */
    public static CompressHelper getDefault(Context context) {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Compresses the image at path.
     *
     * @return the compressed file's path, or the given path when it cannot be compressed
     */
    public String compressToPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        // A null result (missing file, undecodable image, unwritable directory, write error) falls
        // back to the original path.
        File result = compressToFile(new File(path));
        return result == null ? path : result.getAbsolutePath();
    }

    /**
     * @return the compressed file, or null when the source is missing or not an image
     */
    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Bitmap bitmap = compressToBitmap(file);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(destinationDirectoryPath);
        // If the directory can neither be found nor created, the decoded bitmap is recycled here,
        // because the finally block below is not reached.
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        // Example: source "IMG_1.jpg" with prefix "up_" becomes "up_IMG_1", then
        // "up_IMG_1_<millis>.jpg" below.
        String name = TextUtils.isEmpty(fileName) ? stripExtension(file.getName()) : fileName;
        if (!TextUtils.isEmpty(fileNamePrefix)) {
            name = fileNamePrefix + name;
        }
        // PNG maps to .png, JPEG to .jpg, and any other format falls through to .webp.
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // The millisecond suffix keeps successive outputs from the same source apart.
        File out = new File(dir, name + "_" + System.currentTimeMillis() + extension);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(compressFormat, quality, fos);
            fos.flush();
            // Logs input and output byte sizes only when Debug.DEBUG is set.
            if (Debug.DEBUG) {
                Log.d(TAG, file.length() + " -> " + out.length() + " bytes, " + out.getAbsolutePath());
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on IOException, so the decoded bitmap is released in both cases
            // once it has been written.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the image scaled to fit maxWidth × maxHeight and turned upright.
     */
    public Bitmap compressToBitmap(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. A file that is not an image leaves the size non-positive, which returns null
        // below.
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int rotation = readRotation(path);
        // Fit the upright size, so a rotated portrait photo is bounded as a portrait.
        int uprightWidth = rotation % 180 == 0 ? width : height;
        int uprightHeight = rotation % 180 == 0 ? height : width;
        // Example: a 4000×3000 photo tagged 90° is upright 3000×4000; scale = min(1, 720/3000,
        // 960/4000) = 0.24, giving a 720×960 target.
        float scale = Math.min(1f, Math.min(maxWidth / uprightWidth, maxHeight / uprightHeight));
        int targetWidth = Math.max(1, Math.round(uprightWidth * scale));
        int targetHeight = Math.max(1, Math.round(uprightHeight * scale));

        options.inJustDecodeBounds = false;
        // The sample size is worked out on the upright pair against the upright target, so
        // rotation does not change it. In the example it is 4, which decodes 1000×750 pixels.
        options.inSampleSize = calculateInSampleSize(uprightWidth, uprightHeight, targetWidth, targetHeight);
        options.inPreferredConfig = bitmapConfig;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        int decodedUprightWidth = rotation % 180 == 0 ? decoded.getWidth() : decoded.getHeight();
        // The power-of-two decode can stay larger than the target. In the example the upright
        // width is 750, so 720/750 = 0.96 scales the result to 720×960.
        float finalScale = decodedUprightWidth > targetWidth ? targetWidth / (float) decodedUprightWidth : 1f;
        if (finalScale < 1f) {
            matrix.postScale(finalScale, finalScale);
        }
        // Without rotation or extra scaling, the decoded bitmap is returned as is, with no copy.
        if (matrix.isIdentity()) {
            return decoded;
        }
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap may hand back its input, which must then not be recycled.
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    /**
     * Doubles the factor while both halved sides divided by it still reach the requested size.
     * Example: 3000×4000 to 720×960 gives halves 1500×2000; factor 1 passes, factor 2 passes (750,
     * 1000), factor 4 fails (375 < 720), so it returns 4.
     */
    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Maps only the three pure rotation tags to degrees. Normal, flipped or transposed
     * orientations, and any read error, count as 0.
     */
    private static int readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static String stripExtension(String name) {
        // dot > 0 leaves a name like ".nomedia" whole, and "a.b.jpg" becomes "a.b".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Settings for a compressor other than the default one.
     */
    public static class Builder {
        private final CompressHelper mCompressHelper;

        public Builder(Context context) {
            // Each Builder configures its own instance, separate from the one returned by
            // getDefault.
            mCompressHelper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            mCompressHelper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            mCompressHelper.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            mCompressHelper.compressFormat = compressFormat;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            mCompressHelper.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setQuality(int quality) {
            mCompressHelper.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            mCompressHelper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Builder setFileNamePrefix(String prefix) {
            mCompressHelper.fileNamePrefix = prefix;
            return this;
        }

        public Builder setFileName(String fileName) {
            mCompressHelper.fileName = fileName;
            return this;
        }

        public CompressHelper build() {
            return mCompressHelper;
        }
    }
}
