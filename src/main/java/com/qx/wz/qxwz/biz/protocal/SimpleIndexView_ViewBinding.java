/*
 * Binds SimpleIndexView's back, close and right icons, title, bottom bar and WebView from a given
 * root, and hooks up two clicks: iv_back calls backClick and bt_protocal calls myClick. Only one
 * constructor exists, so the caller must pass the root view to search. unbind clears every bound
 * field and both listeners, and throws if it is called again.
 */
package com.qx.wz.qxwz.biz.protocal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class SimpleIndexView_ViewBinding implements Unbinder {
  private SimpleIndexView target;

  private View ivBackView;
  private View btProtocalView;

  @UiThread
  public SimpleIndexView_ViewBinding(final SimpleIndexView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView then checks that the view is an
    // ImageView and reports the field name if it is not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so that unbind can remove the listener from the same view after the target's field has
    // been cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mLl'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // bt_protocal has no field on the target; only its listener is bound, and the view is kept in
    // btProtocalView.
    view = Utils.findRequiredView(source, R.id.bt_protocal, "method 'myClick'");
    btProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleIndexView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvClose = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mLl = null;
    target.webView = null;
    // The listeners are removed so that these views no longer call into the released target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btProtocalView.setOnClickListener(null);
    btProtocalView = null;
  }
}
