/*
 * Camera screen that scans a QR code and hands its text back to the activity that started it. The
 * ZXingView runs from onStart to onStop and is released in onDestroy. On a successful scan the
 * text goes into the result intent under the key "scan" with RESULT_OK, and the screen closes. The
 * cancel icon closes the screen without setting a result, and a torch toggle switches the
 * flashlight.
 */
package com.qx.wz.lab.urlpolicy.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.scan.QRCodeView;
import com.qx.wz.scan.ZXingView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScanPolicyActivity extends BaseActivity implements QRCodeView.Delegate {

    private ZXingView mZXingView;
    private ImageView mFlashView;
    private ImageView mIvCancel;
    /**
     * Tracks the torch state shown by the toggle icon; onStop resets it to off together with the
     * icon.
     */
    private boolean isFlashOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_policy);
        initialViews();
    }

    private void initialViews() {
        this.mZXingView = (ZXingView) this.findViewById(R.id.zxing_view);
        mFlashView = (ImageView) findViewById(R.id.flash_light);
        mFlashView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                isFlashOn = !isFlashOn;
                if (isFlashOn) {
                    mZXingView.openFlashlight();
                    mFlashView.setImageResource(R.mipmap.flash_light_on);
                } else {
                    mZXingView.closeFlashlight();
                    mFlashView.setImageResource(R.mipmap.flash_light_off);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvCancel = (ImageView) this.findViewById(R.id.cancel_scan);
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != mZXingView) {
            mZXingView.startCamera();
            // Camera and spotting restart on every onStart, so scanning resumes when the screen
            // comes back from the background.
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        if (null != mZXingView) {
            mZXingView.stopCamera();
            // Clearing the flag together with the icon means the next tap on the toggle after a
            // restart switches the light on.
            isFlashOn = false;
            mFlashView.setImageResource(R.mipmap.flash_light_off);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != mZXingView) {
            mZXingView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Bundle bundle = new Bundle();
        // Callers read the scanned text from the result extras under the key "scan".
        bundle.putString("scan", result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The toast asks the user to check that the camera permission is granted in the app's
        // permission settings.
        AppToast.showToast("打开相机出错，请去应用权限管理页面检查相机权限是否打开。");
    }

}
