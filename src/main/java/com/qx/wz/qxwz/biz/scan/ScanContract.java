/*
 * Defines the scan screen's contract. The presenter subscribes and requests camera permission; the
 * view controls the camera, spotting, and the success and failure outcomes, including a scan-login
 * result.
 */
package com.qx.wz.qxwz.biz.scan;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.ScanLoginResult;

public interface ScanContract extends IContract {
  /**
   * The presenter is typed to this contract's View, so presenter code can call these view methods
   * directly.
   */
  abstract class Presenter extends BasePresenter<View> {

    public abstract void subscribe();

    public abstract void requestPermission();
  }

  abstract class View extends BaseView {

    public abstract void initView();

    public abstract void startScan();

    public abstract void stopScan();

    public abstract void showScanView();

    public abstract void onScanFail();

    public abstract void resumeScan();

    public abstract void onScanLoginSuccess(ScanLoginResult scanLoginResult);
  }
}
