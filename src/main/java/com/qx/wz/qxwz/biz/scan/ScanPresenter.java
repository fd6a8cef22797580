package com.qx.wz.qxwz.biz.scan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ScanLoginResult;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.scan.QRCodeView;
import com.qx.wz.utils.DialogListener2;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.ObjectUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ScanPresenter extends ScanContract.Presenter implements QRCodeView.Delegate {

    public static final String[] REQUIRED_MUST_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private Context mContext;

    public ScanPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            // With permission already granted, the camera starts at once. Otherwise an explanation
            // dialog comes first: confirm requests the permission, cancel closes the screen.
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mMvpView.startScan();
                mMvpView.showScanView();
            } else {
                showCameraCheckDialog(" 示例科技需要获取相机权限，用于扫描二维码功能。如您拒绝授权，您将无法体验上述服务，但不影响其他功能或服务。", mContext);
            }
        }
    }

    private void showCameraCheckDialog(String msg, Context context) {
        DialogListener2 listener2 = new DialogListener2() {

            @Override
            public void confirm() {
                requestPermission();
            }

            @Override
            public void cancel() {
                ((Activity) mContext).finish();
            }
        };
        DialogUtil.dialog(msg,"获取权限提示","去授权","取消",context,listener2);
    }

    @Override
    public void requestPermission() {
        if (ObjectUtil.nonNull(mMvpView)) {
            requestCameraPermission(REQUIRED_MUST_PERMISSIONS);
        }
    }

    private void requestCameraPermission(String[] requestPermissions) {
        // Runtime request through AndPermission. On grant the scan view is shown and the camera
        // started; on denial the activity finishes.
        AndPermission.with(mContext).runtime().permission(requestPermissions).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                mMvpView.showScanView();
                mMvpView.startScan();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                ((Activity) mContext).finish();
            }
        }).start();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.d(result + "");
        // 震动提示
        vibrate();
        // Vibration comes before routing, so every decoded code gives feedback, even one that
        // later fails.
        handleScanResut(result);
    }

    private void handleScanResut(String result) {
        if (ObjectUtil.nonNull(mMvpView)) {
            if (!TextUtils.isEmpty(result)) {
                try {
                    // A text with no host, such as "http:abc", makes getHost() return null. The
                    // equals call then throws, the catch below swallows it, and the scan is
                    // reported as failed.
                    if (result.startsWith("http") || result.startsWith("https")) {
                        Uri uri = Uri.parse(result);
                        String host = uri.getHost();
                        // 仅信任本域名及其子域名
                        if (host.equals("scanapp.example") || host.endsWith(".scanapp.example")
                                || host.equals("corpnet.example") || host.endsWith(".corpnet.example")) {
                            WebViewActivity.startRouterActivity(mContext, result);
                        } else {
                            // Spotting resumes once the warning is closed, so a code held in view warns once.
                            AlertDialog warning = DialogUtil.commonDialog("您当前访问的页面不受我们控制哦，使用时请注意安全 "+host,mContext);
                            // If commonDialog returns null, no listener is set and spotting is not
                            // restarted here.
                            if (warning != null) warning.setOnDismissListener(dialog -> mMvpView.resumeScan());
                        }
                        // Returning skips the failure toast at the end; an allowed link leaves
                        // scanning stopped because the web view takes over.
                        return;
                    } else if (result.startsWith("qxwz://")) {
                        // The scheme link is dispatched while this screen stays open, so spotting
                        // is resumed for the next code.
                        Dispatcher.routerDispatcher(mContext, result);
                        mMvpView.resumeScan();
                        return;
                    } else {
                        Gson gson = new Gson();
                        // Text that is not a JSON object makes Gson throw, which the catch turns
                        // into the failure path. A parsed object passes only if both content and
                        // type are non-empty.
                        ScanLoginResult scanLoginResult = gson.fromJson(result, ScanLoginResult.class);
                        if (ObjectUtil.nonNull(scanLoginResult) && !TextUtils.isEmpty(scanLoginResult.getContent())
                                && !TextUtils.isEmpty(scanLoginResult.getType())) {
                            Logger.d("parser success");
                            mMvpView.onScanLoginSuccess(scanLoginResult);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached for empty text, unparseable JSON and a login payload missing fields.
            mMvpView.onScanFail();
            Logger.d("parser fail");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        if (ObjectUtil.nonNull(mMvpView)) {
            // Reports a camera-open failure as a toast; scanning is not retried.
            AppToast.showToast(mMvpView.getContext().getString(R.string.open_camera_error));
        }
    }

    private void vibrate() {
        if (ObjectUtil.nonNull(mMvpView)) {
            Vibrator vibrator = (Vibrator) mMvpView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms.
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
