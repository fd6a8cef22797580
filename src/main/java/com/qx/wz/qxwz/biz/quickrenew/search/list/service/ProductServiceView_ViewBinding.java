/*
 * Connects ProductServiceView's annotated fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each required id in the source view, checks it has the
 * expected type and assigns it to the target's field; a missing view makes the lookup fail. unbind
 * drops the target reference and nulls every bound field. mTvEmptyMessage is not bound here
 * because it lives inside the stub's layout.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.HotWordsAndRecordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.SearchEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductServiceView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ProductServiceView target;

  @UiThread
  public ProductServiceView_ViewBinding(ProductServiceView target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_service_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_service_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvProductServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_service_title, "field 'mTvProductServiceTitle'", TextView.class);
    target.mIvProductServiceTitleDivider = Utils.findRequiredViewAsType(source, R.id.iv_product_service_divider, "field 'mIvProductServiceTitleDivider'", ImageView.class);
    target.mSevEditSearchview = Utils.findRequiredViewAsType(source, R.id.sev_edit_searchview, "field 'mSevEditSearchview'", SearchEditView.class);
    target.mHwarvHotWordsAndRecordview = Utils.findRequiredViewAsType(source, R.id.hwarv_hotwordsandrecordview, "field 'mHwarvHotWordsAndRecordview'", HotWordsAndRecordView.class);
    target.mAwvAssociationalWordview = Utils.findRequiredViewAsType(source, R.id.awv_associationalwordview, "field 'mAwvAssociationalWordview'", AssociationalWordView.class);
    target.mRlSearchlist = Utils.findRequiredViewAsType(source, R.id.rl_searchlist, "field 'mRlSearchlist'", RelativeLayout.class);
    target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.product_service_empty, "field 'mVsEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductServiceView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected even while the ProductServiceView
    // object itself is still referenced.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvProductServiceTitle = null;
    target.mIvProductServiceTitleDivider = null;
    target.mSevEditSearchview = null;
    target.mHwarvHotWordsAndRecordview = null;
    target.mAwvAssociationalWordview = null;
    target.mRlSearchlist = null;
    target.mVsEmpty = null;
  }
}
