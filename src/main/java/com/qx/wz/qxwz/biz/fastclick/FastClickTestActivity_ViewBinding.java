/*
 * Binds FastClickTestActivity to its layout. The constructor looks up each view by id and fills
 * the activity's button fields. It gives each bk view a listener that calls the matching BkClick
 * method. The five bk views are also kept in this object so that unbind can detach their listeners
 * and then clear both the activity's fields and these references. Both steps belong on the UI
 * thread, and unbind may run only once.
 */
package com.qx.wz.qxwz.biz.fastclick;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class FastClickTestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private FastClickTestActivity target;

  private View normalBk1View;

  private View normalBk2View;

  private View normalBk3View;

  private View normalBk4View;

  private View normalBk5View;

  @UiThread
  public FastClickTestActivity_ViewBinding(FastClickTestActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastClickTestActivity_ViewBinding(final FastClickTestActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view is not a Button. The
    // quoted text names the member in that error.
    target.normal1 = Utils.findRequiredViewAsType(source, R.id.normal_1, "field 'normal1'", Button.class);
    target.normal2 = Utils.findRequiredViewAsType(source, R.id.normal_2, "field 'normal2'", Button.class);
    target.normal3 = Utils.findRequiredViewAsType(source, R.id.normal_3, "field 'normal3'", Button.class);
    // The lookup and the cast are separate steps because this one view fills a field and also gets
    // a click handler, and the description names both.
    view = Utils.findRequiredView(source, R.id.normal_bk1, "field 'normalBk1' and method 'BkClick1'");
    target.normalBk1 = Utils.castView(view, R.id.normal_bk1, "field 'normalBk1'", Button.class);
    normalBk1View = view;
    // The listener calls BkClick1 on the captured activity and ignores the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BkClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_bk2, "field 'normalBk2' and method 'BkClick2'");
    target.normalBk2 = Utils.castView(view, R.id.normal_bk2, "field 'normalBk2'", Button.class);
    normalBk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BkClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_bk3, "field 'normalBk3' and method 'BkClick3'");
    target.normalBk3 = Utils.castView(view, R.id.normal_bk3, "field 'normalBk3'", Button.class);
    normalBk3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BkClick3();
      }
    });
    // No field exists for bk4, so only the view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.normal_bk4, "method 'BkClick4'");
    normalBk4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BkClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_bk5, "method 'BkClick5'");
    normalBk5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BkClick5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastClickTestActivity target = this.target;
    // Reads the target and nulls it before clearing anything, so a second call fails here with
    // nothing else touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normal1 = null;
    target.normal2 = null;
    target.normal3 = null;
    target.normalBk1 = null;
    target.normalBk2 = null;
    target.normalBk3 = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    normalBk1View.setOnClickListener(null);
    normalBk1View = null;
    normalBk2View.setOnClickListener(null);
    normalBk2View = null;
    normalBk3View.setOnClickListener(null);
    normalBk3View = null;
    normalBk4View.setOnClickListener(null);
    normalBk4View = null;
    normalBk5View.setOnClickListener(null);
    normalBk5View = null;
  }
}
