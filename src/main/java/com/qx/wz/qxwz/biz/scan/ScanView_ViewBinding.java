/*
 * Binds ScanView's ZXingView and flash ImageView from the given source view. It attaches debounced
 * click listeners that call flashLight and cancelScan, and unbind clears both the fields and the
 * listeners.
 */
package com.qx.wz.qxwz.biz.scan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.scan.ZXingView;

public class ScanView_ViewBinding implements Unbinder {
  private ScanView target;

  private View flashLightView;

  private View cancelScanView;

  @UiThread
  public ScanView_ViewBinding(final ScanView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a ZXingView.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mZXingView'", ZXingView.class);
    // The flash view serves as both a bound field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.flash_light, "field 'mFlashView' and method 'flashLight'");
    target.mFlashView = Utils.castView(view, R.id.flash_light, "field 'mFlashView'", ImageView.class);
    flashLightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps toggles the
    // flash only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashLight();
      }
    });
    // The cancel button is only a click target; no field keeps it.
    view = Utils.findRequiredView(source, R.id.cancel_scan, "method 'cancelScan'");
    cancelScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanView target = this.target;
    // A second unbind fails here, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.mFlashView = null;

    // Removing the listeners stops the views from holding the target through their click handlers.
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    cancelScanView.setOnClickListener(null);
    cancelScanView = null;
  }
}
