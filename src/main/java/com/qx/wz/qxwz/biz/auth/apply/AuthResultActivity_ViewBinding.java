/*
 * Binds the result activity's views to its fields and its two clickable views to its methods. The
 * one-argument constructor binds against the window's decor view; the two-argument one looks up
 * each id in source, casting where a field has a concrete type, and stores the two clickable views
 * for later. unbind nulls every bound field on the activity, removes both click listeners and
 * throws if called again.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

/**
 * Not final and its unbind is marked CallSuper, so a subclass binding more views must call
 * super.unbind to clear these.
 */
public class AuthResultActivity_ViewBinding implements Unbinder {
  private AuthResultActivity target;

  private View view2131756134;

  private View view2131755152;

  /**
   * Uses the decor view so every id in the activity's whole window can be found; it must run after
   * the content view is set.
   */
  @UiThread
  public AuthResultActivity_ViewBinding(AuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthResultActivity_ViewBinding(final AuthResultActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so no cast is needed.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // One lookup serves both the field and the click method, and the message names both so a
    // missing id reports either use.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
    // castView throws if the found view is not a TextView, so a layout type change fails at bind
    // time.
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view2131756134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which close accepts as its parameter.
        target.close(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the checked cast done in two steps above for
    // tv_left.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mIvResultPerson = Utils.findRequiredViewAsType(source, R.id.iv_result_person, "field 'mIvResultPerson'", ImageView.class);
    target.mIvResultCompany = Utils.findRequiredViewAsType(source, R.id.iv_result_company, "field 'mIvResultCompany'", ImageView.class);
    // The home button has no field; its view is only kept in a field below so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.btn_gohome, "method 'gotoHomePage'");
    view2131755152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so fields can still be nulled after this.target is cleared for the
    // repeat-call check.
    AuthResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be freed even while the activity object
    // lives on.
    target.mView = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mIvResultPerson = null;
    target.mIvResultCompany = null;

    // Removing listeners drops the anonymous classes that capture the final target.
    view2131756134.setOnClickListener(null);
    view2131756134 = null;
    view2131755152.setOnClickListener(null);
    view2131755152 = null;
  }
}
