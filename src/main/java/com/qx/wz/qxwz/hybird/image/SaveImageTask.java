/*
 * Downloads an image in a background task. When the image is too big to load whole, it cuts it
 * into full-width horizontal strips saved as JPEG files 0.jpg, 1.jpg and so on, in a cache folder
 * named by the MD5 of the URL. The image is fetched twice: once to read only its bounds and once
 * for a region decoder. doInBackground returns one of three codes, and onPostExecute turns that
 * code into the matching FileSaveListener call on the main thread. An IOException removes the
 * partly written folder and reports a small image, so the caller loads the URL whole.
 */
package com.qx.wz.qxwz.hybird.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.qx.wz.utils.MD5Util;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageTask extends AsyncTask<String, Integer, Integer> {

    public static final int SMALL_IMAGE = 0;
    public static final int CACHE_EXSIT = 1;
    public static final int DOWNLOAD_FINISH = 2;

    /**
     * Images whose longer side is at most this many pixels skip tiling.
     */
    private final int MAX_SIZE = 4096;

    private Context mContext;
    private String mPath;
    private FileSaveListener mSaveListener;

    public SaveImageTask(Context context, String path, FileSaveListener listener){
        mContext = context;
        mPath = path;
        mSaveListener = listener;
    }

    /**
     * Returns null when the response is not 200 or the connection throws; both timeouts are 10
     * seconds.
     */
    private InputStream getImageStream(String imageUrl){
        InputStream inputStream = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("GET");

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        BitmapRegionDecoder bitmapRegionDecoder = null;
        File fileDir = null;
        FileOutputStream fileOutputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size is decoded here, so no pixels are allocated for a huge image.
            options.inJustDecodeBounds = true;
            InputStream boundsStream = getImageStream(mPath);
            BitmapFactory.decodeStream(boundsStream, null, options);
            if (boundsStream != null) {
                boundsStream.close();
            }
            int realWidth = options.outWidth;
            int realHeight = options.outHeight;
            // A failed bounds decode leaves sizes at zero or below, so it also ends here as a
            // small image.
            if(Math.max(realWidth, realHeight) <= MAX_SIZE){
                return SMALL_IMAGE;
            }
            // This uses the same integer split as QXImage.updateSubImageView. Width 1200 on a 2:1
            // screen gives strips 2400 tall, and a height of 5000 gives 2 strips plus a 200-pixel
            // remainder. Keep both in step, or the view loads the wrong files. A landscape screen
            // gives a ratio of 0 and no strip height: the image is then loaded whole.
            int roundHeight = getScreenHeight() / getScreenWidth();
            if (roundHeight <= 0) {
                return SMALL_IMAGE;
            }

            File cache = mContext.getCacheDir();
            String fileName = MD5Util.MD5(mPath);
            fileDir = new File(cache, fileName);
            // An existing folder is taken as a complete earlier result, and its files are not
            // checked.
            if(fileDir.exists()) {
                return CACHE_EXSIT;
            }
            fileDir.mkdirs();

            // A fresh stream is needed because the bounds pass consumed and closed the first one.
            InputStream regionStream = getImageStream(mPath);
            bitmapRegionDecoder =
                    BitmapRegionDecoder.newInstance(regionStream, false);
            if (regionStream != null) {
                regionStream.close();
            }

            BitmapFactory.Options localOptions= new BitmapFactory.Options();
            localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // Example: a 1000 x 4500 image with ratio 2 gives strips 2000 tall, so subCount is 2.
            int subWidth = realWidth;
            int subHeight = roundHeight * subWidth;
            int subCount = realHeight / subHeight;

            // full-height tiles first, the remainder goes into the last file
            File subFile = null;
            // i outlives the loop so that it names the remainder file that follows the full
            // strips.
            int i = 0;
            for(; i < subCount; i++){
                subFile = new File(fileDir, i + ".jpg");
                Rect rect = new Rect(0, subHeight * i,
                        subWidth, subHeight * (i + 1));
                Bitmap subBitmap = bitmapRegionDecoder.decodeRegion(rect, localOptions);
                fileOutputStream = new FileOutputStream(subFile);
                subBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Cleared so the finally block does not close this stream a second time.
                fileOutputStream = null;
            }
            int tiledHeight = subHeight * i;
            // Continuing the example, rows 4000 to 4500 go into 2.jpg; a height that is an exact
            // multiple writes no extra file.
            if (tiledHeight < realHeight) {
                subFile = new File(fileDir, i + ".jpg");
                Rect rect = new Rect(0, tiledHeight, subWidth, realHeight);
                Bitmap subBitmap = bitmapRegionDecoder.decodeRegion(rect, localOptions);
                fileOutputStream = new FileOutputStream(subFile);
                subBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return DOWNLOAD_FINISH;
        } catch (IOException e) {
            e.printStackTrace();
            // Removing the partial folder stops a later run from taking it as a finished cache.
            if (fileDir != null) {
                deleteDir(fileDir);
            }
        } finally {
            // Closes a stream left open when writing a strip threw.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmapRegionDecoder != null) {
                // Frees the decoder's native memory whenever one was created.
                bitmapRegionDecoder.recycle();
            }
        }
        // Reached only after an IOException.
        return SMALL_IMAGE;
    }

    private void deleteDir(File dir) {
        // Deletes one level only, which covers the flat strip files.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // A null listener and unknown codes are ignored.
        if(mSaveListener != null){
            switch (result){
                case SMALL_IMAGE:
                    mSaveListener.onSmallImage();
                    break;
                case CACHE_EXSIT:
                    mSaveListener.onCacheExist();
                    break;
                case DOWNLOAD_FINISH:
                    mSaveListener.onFinish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    private Rect getFirstRect(int realWidth){
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        int roundHeight = screenHeight / screenWidth;
        int subWidth = realWidth;
        int subHeight = roundHeight * subWidth;
        return new Rect(0, 0, subWidth, subHeight);
    }

    /**
     * Uses the same fallback as QXImage, so the strip ratio here matches the view's.
     */
    private int getScreenWidth() {
        int screenWidth = SharedUtil.getScreenWidth();
        if (screenWidth <= 0) {
            return ScreenUtil.getScreenWidth();
        }
        return screenWidth;
    }


    private int getScreenHeight() {
        int screenHeight = SharedUtil.getScreenHeight();
        if (screenHeight <= 0) {
            return ScreenUtil.getScreenHeight();
        }
        return screenHeight;
    }

    public FileSaveListener getmSaveListener() {
        return mSaveListener;
    }

    public void setmSaveListener(FileSaveListener mSaveListener) {
        this.mSaveListener = mSaveListener;
    }

    /**
     * One callback for each result code: DOWNLOAD_FINISH, SMALL_IMAGE and CACHE_EXSIT.
     */
    public interface FileSaveListener {
        void onFinish();
        void onSmallImage();
        void onCacheExist();
    }
}
