/*
 * Implements the scan screen's view: it drives the ZXingView camera and the flash toggle, and
 * reacts to the screen's lifecycle through its onStart, onStop and onDestroy callbacks.
 * mHasPermission is set only by showScanView and controls whether onStart restarts the camera.
 * After a failed or handled code, spotRunnable is posted with a 1000 ms delay to restart spotting,
 * and onDestroy removes any pending post.
 */
package com.qx.wz.qxwz.biz.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ScanLoginResult;
import com.qx.wz.qxwz.biz.scan.scanresult.ScanResultActivity;
import com.qx.wz.scan.ZXingView;

public class ScanView extends ScanContract.View {

    private ScanPresenter mScanPresenter;
    @BindView(R.id.zxing_view)
    public ZXingView mZXingView;
    @BindView(R.id.flash_light)
    public ImageView mFlashView;
    private boolean isFlashOn;
    /**
     * A Handler created without a looper uses the constructing thread's looper, here the main
     * thread, because init runs there.
     */
    private Handler mDelayHandler = new Handler();
    /**
     * Stays false until the camera permission is known to be granted, so onStart does not open the
     * camera before then.
     */
    private boolean mHasPermission = false;

    private Runnable spotRunnable = new Runnable() {
        @Override
        public void run() {
            mZXingView.startSpot();
        }
    };

    public ScanView(Context context, View view, ScanPresenter presenter) {
        this.mContext = context;
        this.mView = view;
        this.mScanPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        // Routes decode results and camera errors to the presenter.
        mZXingView.setDelegate(mScanPresenter);
    }

    @Override
    public void onScanLoginSuccess(ScanLoginResult scanLoginResult) {
        // Spotting stops before the activity finishes so no further codes are decoded, and the
        // result screen starts last with the payload's content and type.
        if (mZXingView != null) {
            mZXingView.stopSpot();
        }
        ((Activity) mContext).finish();
        ScanResultActivity.startRouterActivity(mContext, scanLoginResult.getContent(), scanLoginResult.getType());
    }

    @Override
    public void startScan() {
        if (mZXingView != null) {
            mZXingView.startCamera();
            // Opens the camera and starts spotting with the scan frame shown.
            mZXingView.startSpotAndShowRect();
        }

    }

    @Override
    public void stopScan() {
        if (mZXingView != null) {
            mZXingView.stopCamera();
        }
    }

    public void destoryScan() {
        if (mZXingView != null) {
            mZXingView.onDestroy();
        }
    }

    @Override
    public void onScanFail() {
        AppToast.showToast(R.string.qrcode_error);
        // Spotting restarts 1000 ms after the error toast rather than at once.
        mDelayHandler.postDelayed(spotRunnable, 1000);
    }

    @Override
    public void resumeScan() {
        // A handled code that leaves this screen open: spotting restarts after 1000 ms, no toast.
        mDelayHandler.postDelayed(spotRunnable, 1000);
    }

    @OnClick(R.id.cancel_scan)
    public void cancelScan() {
        ((BaseActivity) mContext).finish();
    }

    @OnClick(R.id.flash_light)
    public void flashLight() {
        // Flips the stored state and then sets both the torch and the icon to match.
        isFlashOn = !isFlashOn;
        if (isFlashOn) {
            mZXingView.openFlashlight();
            mFlashView.setImageResource(R.mipmap.flash_light_on);
        } else {
            mZXingView.closeFlashlight();
            mFlashView.setImageResource(R.mipmap.flash_light_off);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // On the first start, before permission, nothing happens. After showScanView sets the
        // flag, each return to the foreground reopens the camera.
        if (mHasPermission) {
            startScan();
        }
    }

    public void showScanView() {
        if (mZXingView != null) {
            mZXingView.setVisibility(View.VISIBLE);
            // The flag is set only when the ZXingView was bound.
            mHasPermission = true;
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopScan();
        // After the camera stops, the flash state and icon are reset to off, so the next toggle
        // turns the flash on again.
        isFlashOn = false;
        mFlashView.setImageResource(R.mipmap.flash_light_off);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mDelayHandler != null) {
            // Removes pending spotRunnable posts so none runs after the scanner is destroyed.
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
        destoryScan();
        spotRunnable = null;
    }
}
