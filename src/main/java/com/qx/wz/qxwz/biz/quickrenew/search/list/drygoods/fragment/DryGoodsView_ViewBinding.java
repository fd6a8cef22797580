/*
 * Connects DryGoodsView's annotated fields to views in an inflated layout: the constructor looks
 * each one up by id in source and assigns it, and unbind sets them back to null. Butter Knife's
 * findRequiredViewAsType throws if a view is absent or of the wrong type, so every id here must
 * exist in the layout. mTvEmptyMessage is not handled here; DryGoodsView finds it after inflating
 * the stub.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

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

public class DryGoodsView_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    private DryGoodsView target;

    @UiThread
    public DryGoodsView_ViewBinding(DryGoodsView target, View source) {
        this.target = target;

        // The quoted field description goes into Butter Knife's error message when the view is
        // missing or has the wrong type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dry_goods_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dry_goods_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvDryGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dry_goods_title, "field 'mTvDryGoodsTitle'", TextView.class);
        target.mIvDryGoodsTitleDivider = Utils.findRequiredViewAsType(source, R.id.iv_dry_goods_title_divider, "field 'mIvDryGoodsTitleDivider'", ImageView.class);
        target.mSevEditSearchview = Utils.findRequiredViewAsType(source, R.id.sev_edit_searchview, "field 'mSevEditSearchview'", SearchEditView.class);
        target.mHwarvHotWordsAndRecordview = Utils.findRequiredViewAsType(source, R.id.hwarv_hotwordsandrecordview, "field 'mHwarvHotWordsAndRecordview'", HotWordsAndRecordView.class);
        target.mAwvAssociationalWordview = Utils.findRequiredViewAsType(source, R.id.awv_associationalwordview, "field 'mAwvAssociationalWordview'", AssociationalWordView.class);
        target.mRlSearchlist = Utils.findRequiredViewAsType(source, R.id.rl_searchlist, "field 'mRlSearchlist'", RelativeLayout.class);
        target.mVsEmpty = Utils.findRequiredViewAsType(source, R.id.dry_goods_empty, "field 'mVsEmpty'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DryGoodsView target = this.target;
        // A second unbind fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view tree be released separately from the
        // DryGoodsView object.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvDryGoodsTitle = null;
        target.mIvDryGoodsTitleDivider = null;
        target.mSevEditSearchview = null;
        target.mHwarvHotWordsAndRecordview = null;
        target.mAwvAssociationalWordview = null;
        target.mRlSearchlist = null;
        target.mVsEmpty = null;
    }
}
