/*
 * Connects QuickSearchView's three annotated fields and its goMine and goSearch click handlers to
 * views under the given root, and undoes that in unbind. Each lookup fails with a message naming
 * the field or method if the id is missing or has the wrong type. The two clickable views are held
 * in mineView and submitView so their listeners can be removed after the target is cleared.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class QuickSearchView_ViewBinding implements Unbinder {
  private QuickSearchView target;

  private View mineView;

  private View submitView;

  @UiThread
  public QuickSearchView_ViewBinding(final QuickSearchView target, View source) {
    this.target = target;

    View view;
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qucik_renew_mine, "method 'goMine'");
    mineView = view;
    // Debouncing drops a repeat click that arrives before the listener re-enables, so a double tap
    // opens the list once, and below it sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMine(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'goSearch'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSearch(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchView target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchContent = null;
    target.mTvNotice = null;
    target.mTvWarning = null;

    mineView.setOnClickListener(null);
    mineView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
