/*
 * View side of holder3 that keeps the context, root view and presenter the activity passes in and
 * registers the root view with the base class.
 */
package com.qx.wz.qxwz.biz.placeholder.holder3;

import android.content.Context;
import android.view.View;

final class PlaceHolderView3 extends PlaceHolderContract3.View {

    private PlaceHolderPresenter3 mPresenter;

    public PlaceHolderView3(Context aContext, View aView, PlaceHolderPresenter3 aPresenter){
        mContext = aContext;
        mView = aView;
        mPresenter = aPresenter;
        // setView runs last, after mContext and mView are set.
        setView(aView);
    }

    @Override
    public void initView() {

    }
}
