/*
 * Fills FtAuthResultView's two result views by looking up their ids in a source view, and clears
 * them again on unbind; it must run before FtAuthResultView.initView touches those fields.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.auth.apply.view.FtAuthedResultView;
import com.qx.wz.qxwz.biz.auth.apply.view.FtAuthingView;

public class FtAuthResultView_ViewBinding implements Unbinder {
  private FtAuthResultView target;

  @UiThread
  public FtAuthResultView_ViewBinding(FtAuthResultView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, naming
    // the field in the message.
    target.mFtAuthingView = Utils.findRequiredViewAsType(source, R.id.fav_ftauthingview, "field 'mFtAuthingView'", FtAuthingView.class);
    target.mFtAuthedResultView = Utils.findRequiredViewAsType(source, R.id.farv_ftauthresultview, "field 'mFtAuthedResultView'", FtAuthedResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FtAuthResultView target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtAuthingView = null;
    target.mFtAuthedResultView = null;
  }
}
