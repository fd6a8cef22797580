package com.qx.wz.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scanner view: a camera preview with the scan frame over it. Preview frames (NV21, through
 * onPreviewFrame) are decoded one at a time on a worker thread while spotting; the first text
 * found stops spotting and goes to Delegate.onScanQRCodeSuccess on the main thread. Frames also
 * give the ambient brightness (onCameraAmbientBrightnessChanged when it turns dark or light).
 * decodeQRCode(Bitmap / path) decodes a picture and always reports (null when nothing found).
 * <p>
 * The camera here is a plain stand-in: startCamera() shows an empty dark preview and opens no
 * device, so frames arrive only from whoever feeds onPreviewFrame; the flashlight is a flag.
 */
public abstract class QRCodeView extends RelativeLayout {

    /**
     * Mean luminance (0..255) below which the scene counts as dark.
     */
    private static final int DARK_THRESHOLD = 60;

    protected final View mCameraPreview;
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean mCameraOpened;
    private boolean mFlashlightOn;
    private volatile boolean mProcessing;
    private Boolean mLastDark;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraPreview = new View(context);
        mCameraPreview.setBackgroundColor(Color.BLACK);
        mCameraPreview.setVisibility(INVISIBLE);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Opens the (stand-in) back camera and shows its preview.
     */
    public void startCamera() {
        if (mCameraOpened) {
            return;
        }
        mCameraOpened = true;
        mCameraPreview.setVisibility(VISIBLE);
    }

    /**
     * Stops spotting, hides the frame and closes the camera (and its light).
     */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        mCameraOpened = false;
        mCameraPreview.setVisibility(INVISIBLE);
    }

    /**
     * Starts decoding preview frames (opening the camera if needed).
     */
    public void startSpot() {
        mSpotAble = true;
        startCamera();
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void openFlashlight() {
        if (mCameraOpened) {
            mFlashlightOn = true;
        }
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    /**
     * Releases the camera and the decoder thread; the view is not used afterwards.
     */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        mMainHandler.removeCallbacksAndMessages(null);
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /**
     * One NV21 preview frame from the camera. Ignored unless spotting, and while the previous
     * frame is still being decoded.
     */
    public void onPreviewFrame(final byte[] data, final int width, final int height) {
        if (data == null || width <= 0 || height <= 0 || !mCameraOpened) {
            return;
        }
        checkBrightness(data, width, height);
        if (!mSpotAble || mProcessing || mExecutor == null) {
            return;
        }
        mProcessing = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    result = processData(data, width, height, false);
                    if (TextUtils.isEmpty(result)) {
                        result = processData(data, width, height, true);
                    }
                } finally {
                    mProcessing = false;
                }
                final String text = result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostParseData(text);
                    }
                });
            }
        });
    }

    private void onPostParseData(String result) {
        if (!mSpotAble || TextUtils.isEmpty(result)) {
            return;
        }
        // One result per spot: the caller starts spotting again if it wants more.
        mSpotAble = false;
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * Decodes a picture file; the result (null if none) goes to onScanQRCodeSuccess.
     */
    public void decodeQRCode(final String picturePath) {
        decodeAsync(null, picturePath);
    }

    /**
     * Decodes a bitmap; the result (null if none) goes to onScanQRCodeSuccess.
     */
    public void decodeQRCode(final Bitmap bitmap) {
        decodeAsync(bitmap, null);
    }

    private void decodeAsync(final Bitmap bitmap, final String path) {
        if (mExecutor == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap b = bitmap != null ? bitmap : BitmapFactory.decodeFile(path);
                final String result = b == null ? null : processBitmapData(b);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Samples the luminance (Y) plane; reports only changes between dark and light.
     */
    private void checkBrightness(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int size = Math.min(width * height, data.length);
        int step = Math.max(1, size / 1000);
        for (int i = 0; i < size; i += step) {
            sum += data[i] & 0xFF;
            count++;
        }
        if (count == 0) {
            return;
        }
        boolean dark = sum / count < DARK_THRESHOLD;
        if (mLastDark == null || mLastDark != dark) {
            mLastDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    /**
     * Decodes an NV21 frame; isRetry asks for the slower, more tolerant attempt.
     *
     * @return the text, or null
     */
    protected abstract String processData(byte[] data, int width, int height, boolean isRetry);

    /**
     * @return the text in the bitmap, or null
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        /**
         * 处理扫描结果
         */
        void onScanQRCodeSuccess(String result);

        /**
         * 摄像头环境亮度发生变化
         *
         * @param isDark 是否变暗
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /**
         * 处理打开相机出错
         */
        void onScanQRCodeOpenCameraError();
    }
}
