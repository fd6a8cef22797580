/*
 * Binds the partner view's RecyclerView and ViewStub fields by id from the given source view,
 * failing when either is missing or has the wrong type. unbind clears both fields and may run only
 * once; a second call throws.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public final class EcologicalPartnerView_ViewBinding implements Unbinder {
  private EcologicalPartnerView target;

  @UiThread
  public EcologicalPartnerView_ViewBinding(EcologicalPartnerView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  public void unbind() {
    EcologicalPartnerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVsEmpty = null;
  }
}
