/*
 * Extends the base H5 binding with three click handlers on ShowH5View, each through a debouncing
 * listener: the back image calls backClick(), the close image calls finish(), and the right button
 * calls onRightClick(). The super constructor binds the base views first. unbind() clears these
 * three listeners and then hands off to the base unbind.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.h5.BaseH5View_ViewBinding;

public class ShowH5View_ViewBinding extends BaseH5View_ViewBinding {
  /**
   * This level's own reference to the view; nulling it makes a second unbind() throw here before
   * the base class is reached.
   */
  private ShowH5View target;

  private View ivBackHouseView;
  private View ivCloseWebView;
  private View ivRightBtnWebView;

  @UiThread
  public ShowH5View_ViewBinding(final ShowH5View target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_house, "method 'backClick'");
    ivBackHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_web, "method 'finish'");
    ivCloseWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_btn_web, "method 'onRightClick'");
    ivRightBtnWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowH5View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackHouseView.setOnClickListener(null);
    ivBackHouseView = null;
    ivCloseWebView.setOnClickListener(null);
    ivCloseWebView = null;
    ivRightBtnWebView.setOnClickListener(null);
    ivRightBtnWebView = null;

    // Called last, after this level's views are released, so the base then clears its own
    // bindings.
    super.unbind();
  }
}
